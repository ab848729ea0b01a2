/*
 * Shows a cover image over a TextureView and plays one video through the shared MediaPlayerManager
 * when the play button is pressed. Callers set the video path, id and cover with setFile or
 * setFile1. The TextureView callback supplies the Surface that start and the button pass to the
 * player. Playback events carry a video id, and the start and stop handlers act only when it
 * matches this view's id: they hide the cover and button on start and restore them on stop.
 */
package com.ralmerex.mds.sysc.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.utils.MediaPlayerManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyVideoView extends FrameLayout implements TextureView.SurfaceTextureListener, MediaPlayerManager.OnPlaybackListener {
    String TAG = "dddddddddd";
    TextureView myVideo;
    ImageButton videoBtn;
    ImageView myIv;
    private String videoId;
    private MediaPlayerManager playerManager;
    public String path;
    private ViewGroup.LayoutParams layoutParams;
    private String img;
    private Surface surface;
    private List<String> img1;


    public void setFile(String path, String img, String fileId) {
        this.path = path;
        videoId = fileId;
        this.img = img;
        if (img != null) {
            Picasso.with(getContext()).load(img).into(myIv);
        }


    }


    /**
     * Same as setFile, but takes a list of image URLs and uses only the first one as the cover. A
     * null or empty list leaves the cover unchanged.
     */
    public void setFile1(String path, List<String> list, String fileId) {
        this.path = path;
        videoId = fileId;
        this.img1 = list;
        if (list != null && !list.isEmpty()) {
            Picasso.with(getContext()).load(list.get(0)).into(myIv);
        }


    }

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.myvideo, this, true);
        myVideo = view.findViewById(R.id.my_video);
        videoBtn = view.findViewById(R.id.video_btn);
        myIv = view.findViewById(R.id.my_iv);

        layoutParams = myVideo.getLayoutParams();


        // The view registers itself as a playback listener, and each event's video id is compared
        // against this view's own before the UI changes.
        playerManager = MediaPlayerManager.getsInstance(getContext());
        playerManager.addPlaybackListener(this);
        myVideo.setSurfaceTextureListener(this);

        videoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                myVideo.setVisibility(VISIBLE);
                playerManager.startPlayer(surface, path, videoId);


            }
        });
        // Tapping the video area stops the shared player.
        myVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                playerManager.stopPlayer();
            }
        });

    }

    /**
     * Starts playback the same way the button does. surface stays null until
     * onSurfaceTextureAvailable has run, so a call made before the texture is ready passes a null
     * surface.
     */
    public void start() {
        myVideo.setVisibility(VISIBLE);
        playerManager.startPlayer(surface, path, videoId);
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    /**
     * Returning false leaves releasing the SurfaceTexture to this code instead of the TextureView.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onStartBuffering(String videoId) {

    }

    @Override
    public void onStopBuffering(String videoId) {

    }

    @Override
    public void onStartPlay(String videoId) {
        if (isCurrentVideo(videoId)) {

            myIv.setVisibility(INVISIBLE);
            videoBtn.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onStopPlay(String videoId) {
        if (isCurrentVideo(videoId)) {
            myIv.setVisibility(VISIBLE);
            myVideo.setVisibility(GONE);
            videoBtn.setVisibility(VISIBLE);
        }
    }

    /**
     * Fills MyApp.width and scales the height by the video's aspect ratio. For example, a width of
     * 1080 and a 640x360 video give 1080*360/640 = 607 after integer division. This handler does
     * not check the video id.
     */
    @Override
    public void onSizeMeasured(String videoId, int width, int height) {
        layoutParams.width = MyApp.width;
        layoutParams.height = MyApp.width * height / width;
        myVideo.setLayoutParams(layoutParams);
    }

    /**
     * A view with no path set never matches, even when the ids are equal.
     */
    private boolean isCurrentVideo(String videoId) {
        return videoId != null && path != null && videoId.equals(this.videoId);
    }
}
