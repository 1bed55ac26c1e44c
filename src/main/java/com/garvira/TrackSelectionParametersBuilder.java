/*
 * Collects track selection settings, starting either from fixed defaults or from an existing
 * TrackSelectionParametersImpl; build turns the builder into a new TrackSelectionParametersImpl.
 * The overridden setters defer to BaseParametersBuilder and return this, so calls can be chained.
 */
package com.garvira;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TrackSelectionParametersBuilder extends BaseParametersBuilder {
  /**
   * Per-key override maps. The copying constructor gives each key its own HashMap, so editing a
   * map here leaves the source map untouched, although the entries inside are shared.
   */
  public final SparseArray overrides;
  public final SparseBooleanArray rendererDisabled;
  /**
   * These flags are final and have no setters here, so they keep the values they got at
   * construction.
   */
  public final boolean tunnelingEnabled;
  public final boolean allowAudioMixedMimeTypes;
  public final boolean allowVideoMixedMimeTypes;
  public final boolean allowAudioNonSeamless;
  public final boolean allowVideoNonSeamless;
  public final boolean allowTextNonSeamless;
  public final boolean allowMultipleTracks;

  public TrackSelectionParametersBuilder(TrackSelectionParametersImpl p) {
    super(0);
    // The base settings come from p before this class's own fields are filled.
    copyFrom(p);
    this.tunnelingEnabled = p.tunnelingEnabled;
    this.allowAudioMixedMimeTypes = p.allowAudioMixedMimeTypes;
    this.allowVideoMixedMimeTypes = p.allowVideoMixedMimeTypes;
    this.allowAudioNonSeamless = p.allowAudioNonSeamless;
    this.allowVideoNonSeamless = p.allowVideoNonSeamless;
    this.allowTextNonSeamless = p.allowTextNonSeamless;
    this.allowMultipleTracks = p.allowMultipleTracks;
    SparseArray source = p.overrides;
    SparseArray result = new SparseArray<>();
    for (int index = 0; index < source.size(); index++) {
      result.put(source.keyAt(index), new HashMap<>((Map) source.valueAt(index)));
    }
    this.overrides = result;
    // clone gives an independent SparseBooleanArray, so later changes do not reach p.
    this.rendererDisabled = p.rendererDisabled.clone();
  }

  @Override
  public final BaseTrackSelectionParameters build() {
    return new TrackSelectionParametersImpl(this);
  }

  @Override
  public final BaseParametersBuilder clearOverridesOfType(int trackType) {
    super.clearOverridesOfType(trackType);
    return this;
  }

  @Override
  public final BaseParametersBuilder resetMode() {
    // Sets mode directly to -3 rather than going through the base class.
    mode = -3;
    return this;
  }

  @Override
  public final BaseParametersBuilder setOverride(TrackGroupKey key) {
    super.setOverride(key);
    return this;
  }

  @Override
  public final BaseParametersBuilder clearAll() {
    super.clearAll();
    return this;
  }

  @Override
  public final BaseParametersBuilder setPreferredLanguages(String[] languages) {
    super.setPreferredLanguages(languages);
    return this;
  }

  @Override
  public final BaseParametersBuilder disablePreference() {
    preferenceEnabled = false;
    return this;
  }

  @Override
  public final BaseParametersBuilder setTypeDisabled(int type, boolean disabled) {
    super.setTypeDisabled(type, disabled);
    return this;
  }

  public final void setDisabledIds(Set disabledIds) {
    // Replaces the contents rather than adding to them; passing disabledIds itself would leave it
    // empty, since it is cleared before the copy.
    this.disabledIds.clear();
    this.disabledIds.addAll(disabledIds);
  }

  public TrackSelectionParametersBuilder() {
    overrides = new SparseArray<>();
    rendererDisabled = new SparseBooleanArray();
    // The no-argument form turns every flag on and starts with empty overrides and
    // rendererDisabled.
    tunnelingEnabled = true;
    allowAudioMixedMimeTypes = true;
    allowVideoMixedMimeTypes = true;
    allowAudioNonSeamless = true;
    allowVideoNonSeamless = true;
    allowTextNonSeamless = true;
    allowMultipleTracks = true;
  }
}
