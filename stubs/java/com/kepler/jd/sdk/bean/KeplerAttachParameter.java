// Stand-in for the JD Kepler SDK's extra page parameters (the app sets none).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
