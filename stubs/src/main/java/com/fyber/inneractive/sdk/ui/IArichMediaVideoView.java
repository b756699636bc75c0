// Stand-in for the Inneractive (Fyber Marketplace) SDK's rich media video view (a type only).
package com.fyber.inneractive.sdk.ui;

public class IArichMediaVideoView {
    public interface BaseVideoViewListener {
    }
}
