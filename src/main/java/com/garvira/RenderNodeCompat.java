/*
 * Static wrappers, each making one direct call on RenderNode,
 * MediaCodecInfo.VideoCapabilities.PerformancePoint or SurfaceControl.Transaction. No state is
 * kept. Each method forwards its arguments unchanged, except where it supplies a fixed value.
 */
package com.garvira;

import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.view.SurfaceControl;

/**
 * Compat class for platform APIs that require API 29+.
 */
public abstract class RenderNodeCompat {
    public static void noOp() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // A fixed point of 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static SurfaceControl.Transaction createTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static void resetRotationZ(RenderNode renderNode) {
        renderNode.setRotationZ(0.0f);
    }

    public static void resetTranslationY(RenderNode renderNode) {
        renderNode.setTranslationY(0.0f);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean clip) {
        renderNode.setClipToBounds(clip);
    }

    public static void setPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void setSize(RenderNode renderNode, int width, int height) {
        // Sizing anchors the node at the origin: setSize(node, 100, 50) sets the bounds to 0, 0,
        // 100, 50.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
