/*
 * Collects optional settings for an image load and turns them into an immutable ImageRequest.
 * Every optional field left null is resolved in build() from the DefaultRequestOptions held in
 * defaults, or from a fixed fallback. The fields the caller actually set are also passed,
 * unresolved, into a DefinedOptions record. The second constructor goes the other way and seeds a
 * builder from an existing request, keeping its lifecycle, resolved size resolver and scale only
 * when the new context is the same object as the request's.
 */
package com.garvira;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

import okhttp3.Headers;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Source of every fallback used by build(), starting as RequestDefaults.DEFAULT.
     */
    public DefaultRequestOptions defaults;
    /**
     * Null data is replaced with Placeholders.NULL_DATA at build time, so a request is still
     * produced.
     */
    public Object data;
    public ImageTarget target;
    public ResizeMode scale;
    public final List transformations;
    public PrecisionMode precision;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap parameters;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public CachePolicy memoryCachePolicy;
    public CachePolicy diskCachePolicy;
    public CachePolicy networkCachePolicy;
    public final OptionsBuilder coilOptions;
    /**
     * Explicit size resolver that takes priority over placeholderResolver and is the only resolver
     * inspected for an ImageView scale type.
     */
    public SizeResolver sizeResolver;
    /**
     * Explicit scale type, recorded in DefinedOptions, which wins over scaleOverride.
     */
    public ScaleType precisionOverride;
    /**
     * Lifecycle-like runner, and when null build() searches the context chain for a LifecycleOwner
     * instead.
     */
    public AnimationRunner dispatcher;
    /**
     * Resolver carried over from a source request with the same context, used only when
     * sizeResolver is null.
     */
    public SizeResolver placeholderResolver;
    /**
     * Resolved scale carried over from a source request with the same context, used only when
     * precisionOverride is null.
     */
    public ScaleType scaleOverride;

    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = RequestDefaults.DEFAULT;
        this.data = null;
        this.target = null;
        this.scale = null;
        this.transformations = EmptyList.INSTANCE;
        this.precision = null;
        this.headersBuilder = null;
        this.parameters = null;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.networkCachePolicy = null;
        this.coilOptions = null;
        this.sizeResolver = null;
        this.precisionOverride = null;
        this.dispatcher = null;
        this.placeholderResolver = null;
        this.scaleOverride = null;
    }

    public final ImageRequest build() {
        SizeResolver resolver;
        Object obj = this.data;
        if (obj == null) {
            obj = Placeholders.NULL_DATA;
        }
        Object obj2 = obj;
        ImageTarget imageTarget = this.target;
        DefaultRequestOptions options = this.defaults;
        // The bitmap config always comes from defaults because the builder has no field for it.
        Bitmap.Config config = options.bitmapConfig;
        ResizeMode resizeMode = this.scale;
        if (resizeMode == null) {
            resizeMode = options.resizeMode;
        }
        PrecisionMode precisionMode = this.precision;
        if (precisionMode == null) {
            precisionMode = options.precision;
        }
        // Headers come from the builder when one exists, otherwise from the shared
        // HttpDefaults.EMPTY_HEADERS instance.
        Headers.Builder builder = this.headersBuilder;
        Headers build = builder != null ? builder.build() : null;
        if (build == null) {
            build = HttpDefaults.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] configs = HttpDefaults.BITMAP_CONFIGS;
        }
        LinkedHashMap linkedHashMap = this.parameters;
        // A null parameter map yields Tags.EMPTY, and otherwise the map goes through
        // CollectionUtils.toImmutableMap into a new Tags.
        Tags tags = linkedHashMap != null ? new Tags(CollectionUtils.toImmutableMap(linkedHashMap)) : null;
        if (tags == null) {
            tags = Tags.EMPTY;
        }
        Tags tags2 = tags;
        // Inexact-size permission has no builder field and always comes from defaults.
        boolean z = this.defaults.allowInexactSize;
        boolean z2 = false;
        // Each of the three cache policies falls back independently to its counterpart in
        // defaults.
        CachePolicy cachePolicy = this.memoryCachePolicy;
        if (cachePolicy == null) {
            cachePolicy = this.defaults.memoryCachePolicy;
        }
        CachePolicy cachePolicy2 = cachePolicy;
        CachePolicy cachePolicy3 = this.diskCachePolicy;
        if (cachePolicy3 == null) {
            cachePolicy3 = this.defaults.diskCachePolicy;
        }
        CachePolicy cachePolicy4 = this.networkCachePolicy;
        if (cachePolicy4 == null) {
            cachePolicy4 = this.defaults.networkCachePolicy;
        }
        // All four dispatchers are taken from defaults with no per-request override.
        MainCoroutineDispatcher mainCoroutineDispatcher = this.defaults.mainDispatcher;
        CoroutineDispatcher coroutineDispatcher = this.defaults.fetcherDispatcher;
        CoroutineDispatcher coroutineDispatcher2 = this.defaults.decoderDispatcher;
        CoroutineDispatcher coroutineDispatcher3 = this.defaults.transformationDispatcher;
        AnimationRunner animationRunner = this.dispatcher;
        // Walks ContextWrapper base contexts until one is a LifecycleOwner, so wrapper inside
        // wrapper inside owner takes two unwrap steps. A context that is neither ends the walk,
        // and a null lifecycle from either route falls back to DefaultLifecycle.INSTANCE.
        if (animationRunner == null) {
            Context context = this.context;
            // unwrap context wrappers until a lifecycle owner is found
            while (true) {
                if (context instanceof LifecycleOwner) {
                    animationRunner = ((LifecycleOwner) context).getLifecycle();
                } else {
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                    animationRunner = null;
                }
                if (animationRunner == null) {
                    animationRunner = DefaultLifecycle.INSTANCE;
                }
                break;
            }
        }
        AnimationRunner animationRunner2 = animationRunner;
        SizeResolver sizeResolver2 = this.sizeResolver;
        // Size resolver order is the explicit sizeResolver, then one carried from a source
        // request, else a new DisplaySizeResolver built from this context.
        if (sizeResolver2 == null) {
            SizeResolver sizeResolver3 = this.placeholderResolver;
            resolver = sizeResolver3 == null ? new DisplaySizeResolver(this.context) : sizeResolver3;
        } else {
            resolver = sizeResolver2;
        }
        ScaleType scaleType = this.precisionOverride;
        // Explicit scale type first, then one copied from the source request, then the scale of a
        // view-based resolver's ImageView (its fit types fit, the others fill), then FIT.
        if (scaleType == null) {
            scaleType = this.scaleOverride;
            if (scaleType == null) {
                // Only sizeResolver is inspected here, not placeholderResolver, and z2 stays false
                // when it is not a ViewSizeResolver wrapping an ImageView.
                if (this.sizeResolver instanceof ViewSizeResolver) {
                    z2 = ((ViewSizeResolver) this.sizeResolver).getView() instanceof ImageView;
                }
                if (z2) {
                    ImageView.ScaleType viewScale = ((ImageView) ((ViewSizeResolver) this.sizeResolver).getView()).getScaleType();
                    // For example CENTER_CROP or FIT_XY gives FILL, while CENTER_INSIDE or
                    // FIT_CENTER gives FIT.
                    scaleType = viewScale == ImageView.ScaleType.FIT_START || viewScale == ImageView.ScaleType.FIT_CENTER
                            || viewScale == ImageView.ScaleType.FIT_END || viewScale == ImageView.ScaleType.CENTER_INSIDE
                            ? ScaleType.FIT : ScaleType.FILL;
                } else {
                    scaleType = ScaleType.FIT;
                }
            }
        }
        OptionsBuilder optionsBuilder = this.coilOptions;
        // Options fall back to RequestOptions.EMPTY when no OptionsBuilder exists, which is always
        // the case for a builder made by the context-only constructor.
        RequestOptions requestOptions = optionsBuilder == null ? null : new RequestOptions(CollectionUtils.toImmutableMap(optionsBuilder.entries));
        if (requestOptions == null) {
            requestOptions = RequestOptions.EMPTY;
        }
        // Argument order matters: a literal false sits between the inexact-size flag and
        // allowRgb565. DefinedOptions takes the raw, possibly null fields in the order size
        // resolver, scale type, precision, resize mode, then the three cache policies.
        return new ImageRequest(this.context, obj2, imageTarget, config, resizeMode, this.transformations, precisionMode, build, tags2, this.allowHardware, z, false, this.allowRgb565, cachePolicy2, cachePolicy3, cachePolicy4, mainCoroutineDispatcher, coroutineDispatcher, coroutineDispatcher2, coroutineDispatcher3, animationRunner2, resolver, scaleType, requestOptions, new DefinedOptions(this.sizeResolver, this.precisionOverride, this.precision, this.scale, this.memoryCachePolicy, this.diskCachePolicy, this.networkCachePolicy), this.defaults);
    }

    /**
     * Seeds a builder from an existing request, copying its explicitly defined values rather than
     * its resolved ones, so unset fields resolve afresh against defaults on the next build.
     */
    public ImageRequestBuilder(ImageRequest imageRequest, Context context) {
        this.context = context;
        this.defaults = imageRequest.defaults;
        this.data = imageRequest.data;
        this.target = imageRequest.target;
        this.scale = imageRequest.defined.resizeMode;
        this.transformations = imageRequest.transformations;
        this.precision = imageRequest.defined.precision;
        // Headers reopen as a Headers.Builder and tags as a mutable map so they can be changed
        // before rebuilding.
        this.headersBuilder = imageRequest.headers.newBuilder();
        this.parameters = MapUtils.toMutableMap(imageRequest.tags.map);
        this.allowHardware = imageRequest.allowHardware;
        this.allowRgb565 = imageRequest.allowRgb565;
        this.memoryCachePolicy = imageRequest.defined.memoryCachePolicy;
        this.diskCachePolicy = imageRequest.defined.diskCachePolicy;
        this.networkCachePolicy = imageRequest.defined.networkCachePolicy;
        this.coilOptions = new OptionsBuilder(imageRequest.options);
        this.sizeResolver = imageRequest.defined.sizeResolver;
        this.precisionOverride = imageRequest.defined.scaleType;
        // Reference comparison: lifecycle, resolved size resolver and scale are reused only for
        // the very same context object. Any other context, even an equal one, leaves them null so
        // build() recomputes them from the new context.
        if (imageRequest.context == context) {
            this.dispatcher = imageRequest.lifecycle;
            this.placeholderResolver = imageRequest.sizeResolver;
            this.scaleOverride = imageRequest.scale;
        } else {
            this.dispatcher = null;
            this.placeholderResolver = null;
            this.scaleOverride = null;
        }
    }
}
