// Stand-in for the GalleryLayoutManager library: the app only implements its ItemTransformer
// (in a transformer it never installs), so the type holds just that interface.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

public class GalleryLayoutManager {
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
