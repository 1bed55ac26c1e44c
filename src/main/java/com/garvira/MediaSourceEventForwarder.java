/*
 * Relays load events raised for one child of a CompositeMediaSource to the composite's own
 * listeners, rewritten into the composite's terms. Each callback first calls
 * updateEventDispatchers, which maps the child's window index and period id through the source.
 * When either value differs from what the cached dispatcher targets, it builds a new
 * EventDispatcher over the composite's listeners, and an unmappable period id drops the event. The
 * callback then remaps the load data's times through adjustMediaLoadData and dispatches a task on
 * the load dispatcher.
 */
package com.garvira;

import java.io.IOException;
import java.util.Objects;

public final class MediaSourceEventForwarder implements MediaLoadListener, DrmEventListener {
    public final CompositeMediaSource source;
    /**
     * Rebuilt whenever the target window index or period id changes, always over the composite's
     * load listeners.
     */
    public EventDispatcher loadEventDispatcher;
    /**
     * Refreshed alongside loadEventDispatcher on the same index and period id.
     */
    public EventDispatcher downstreamEventDispatcher;
    /**
     * Child identifier passed to every mapping call on the source.
     */
    public final Object mediaPeriodId;

    public MediaSourceEventForwarder(CompositeMediaSource compositeSource, Object obj) {
        this.source = compositeSource;
        EventDispatcher sourceDispatcher = compositeSource.loadEventDispatcher;
        // The initial dispatchers target window 0 with no period id, and the first event replaces
        // them if its mapped values differ.
        this.loadEventDispatcher = new EventDispatcher(sourceDispatcher.listeners, 0, null);
        EventDispatcher sourceDispatcher2 = compositeSource.downstreamEventDispatcher;
        this.downstreamEventDispatcher = new EventDispatcher(sourceDispatcher2.listeners, 0, null);
        this.mediaPeriodId = obj;
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData, int i2) {
        if (updateEventDispatchers(i, periodId)) {
            EventDispatcher dispatcher = this.loadEventDispatcher;
            MediaLoadData adjustMediaLoadData = adjustMediaLoadData(loadData, periodId);
            // getClass() on a null dispatcher would throw NullPointerException before any task is
            // built.
            dispatcher.getClass();
            dispatcher.dispatch(new LoadStartedTask(dispatcher, loadInfo, adjustMediaLoadData, i2));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int i, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        if (updateEventDispatchers(i, periodId)) {
            EventDispatcher dispatcher = this.loadEventDispatcher;
            MediaLoadData adjustMediaLoadData = adjustMediaLoadData(loadData, periodId);
            dispatcher.getClass();
            // Upstream discards reuse LoadResultTask with 1, while onLoadCompleted passes 0.
            dispatcher.dispatch(new LoadResultTask(dispatcher, loadInfo, adjustMediaLoadData, 1));
        }
    }

    public final boolean updateEventDispatchers(int i, MediaPeriodId periodId) {
        Object obj = this.mediaPeriodId;
        MediaPeriodId adjustMediaPeriodId = null;
        // A null period id is passed on as null without mapping, while a non-null id the source
        // cannot map returns false so the caller drops the event.
        if (periodId != null) {
            adjustMediaPeriodId = this.source.getMediaPeriodIdForChild(obj, periodId);
            if (adjustMediaPeriodId == null) {
                return false;
            }
        }
        // The window index is mapped whether or not a period id was given.
        int u = this.source.getWindowIndexForChild(i, obj);
        EventDispatcher dispatcher = this.loadEventDispatcher;
        // Dispatchers are rebuilt only on a change, with Objects.equals letting two null ids
        // match, so an event for the same window and period as the last one reuses both.
        if (dispatcher.windowIndex != u || !Objects.equals(dispatcher.mediaPeriodId, adjustMediaPeriodId)) {
            CompositeMediaSource compositeSource = this.source;
            this.loadEventDispatcher = new EventDispatcher(compositeSource.loadEventDispatcher.listeners, u, adjustMediaPeriodId);
        }
        EventDispatcher dispatcher2 = this.downstreamEventDispatcher;
        if (dispatcher2.windowIndex != u || !Objects.equals(dispatcher2.mediaPeriodId, adjustMediaPeriodId)) {
            CompositeMediaSource compositeSource2 = this.source;
            this.downstreamEventDispatcher = new EventDispatcher(compositeSource2.downstreamEventDispatcher.listeners, u, adjustMediaPeriodId);
        }
        return true;
    }

    /**
     * Maps the start and end times through the source without consulting periodId. When both times
     * come back unchanged the original object is returned, otherwise a copy with the new times and
     * every other field kept.
     */
    public final MediaLoadData adjustMediaLoadData(MediaLoadData loadData, MediaPeriodId periodId) {
        long j = loadData.startTimeMs;
        Object obj = this.mediaPeriodId;
        CompositeMediaSource compositeSource = this.source;
        long t = compositeSource.getMediaTimeForChild(j, obj);
        long t2 = this.source.getMediaTimeForChild(loadData.endTimeMs, obj);
        return (t == loadData.startTimeMs && t2 == loadData.endTimeMs) ? loadData : new MediaLoadData(loadData.dataType, loadData.trackType, loadData.trackFormat, loadData.selectionReason, loadData.selectionData, t, t2);
    }

    @Override
    public final void onLoadError(int i, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData, IOException iOException, boolean z) {
        if (updateEventDispatchers(i, periodId)) {
            EventDispatcher dispatcher = this.loadEventDispatcher;
            MediaLoadData adjustMediaLoadData = adjustMediaLoadData(loadData, periodId);
            dispatcher.getClass();
            dispatcher.dispatch(new LoadErrorTask(dispatcher, loadInfo, adjustMediaLoadData, iOException, z));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaPeriodId periodId, MediaLoadData loadData) {
        if (updateEventDispatchers(i, periodId)) {
            EventDispatcher dispatcher = this.loadEventDispatcher;
            MediaLoadData adjustMediaLoadData = adjustMediaLoadData(loadData, periodId);
            MediaPeriodId dispatcherPeriodId = dispatcher.mediaPeriodId;
            // A dispatcher without a period id fails here with NullPointerException instead of
            // dispatching.
            dispatcherPeriodId.getClass();
            dispatcher.dispatch(new DownstreamFormatTask(dispatcher, dispatcherPeriodId, adjustMediaLoadData));
        }
    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodId periodId, MediaLoadData loadData) {
        if (updateEventDispatchers(i, periodId)) {
            EventDispatcher dispatcher = this.loadEventDispatcher;
            MediaLoadData adjustMediaLoadData = adjustMediaLoadData(loadData, periodId);
            dispatcher.getClass();
            // Cancel events carry no LoadEventInfo, so only the adjusted load data is dispatched.
            dispatcher.dispatch(new LoadCanceledTask(dispatcher, adjustMediaLoadData));
        }
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        if (updateEventDispatchers(i, periodId)) {
            EventDispatcher dispatcher = this.loadEventDispatcher;
            MediaLoadData adjustMediaLoadData = adjustMediaLoadData(loadData, periodId);
            dispatcher.getClass();
            dispatcher.dispatch(new LoadResultTask(dispatcher, loadInfo, adjustMediaLoadData, 0));
        }
    }
}
