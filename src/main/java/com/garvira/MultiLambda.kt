/*
 * Bundles many small one-argument callbacks into the single class MultiLambda, which picks its
 * behavior from an integer tag and combines two captured values with the call argument. Many
 * branches are screen callbacks that store the chosen item in a view model and then pass a route
 * string to d12.c. Others are drawing, layout-placement, disposal or error callbacks that forward
 * to helpers. Tag 8 is the largest path. It matches a requested weight and style against a font
 * list and checks a two-part cache under a lock. It may launch a coroutine loader, and otherwise
 * falls back to platform sans-serif families.
 */
package com.garvira

import android.graphics.Typeface
import android.net.Uri
import java.io.IOException
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import okhttp3.internal.cache.DiskLruCache
import uz.yangi.yangitvsmart.domain.entities.genre.Genre
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Episode

/**
 * Each instance carries a tag and two captured arguments, and invoke casts them to the types that
 * tag expects. A tag paired with arguments of other types fails with ClassCastException at the
 * first cast.
 */
class MultiLambda(
    @JvmField val tag: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : ax0 {
    /**
     * Returns Unit for fire-and-forget branches, but several tags return a real value (a disposal
     * handle, a list, a typeface result, an empty string), so callers must know which tag they
     * built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                // Tags 0 and 1 run the same drawing call; tag 0 captures the drawable directly.
                val painter = arg1 as zb
                val brush = arg2 as cl
                val drawScope = p1 as mf1
                drawScope.a()
                // drawScope.a() runs before the draw call, and the remaining arguments 0.0f, null
                // and 60 are passed as fixed values.
                ii0.e(drawScope, painter, brush, 0.0f, null, 60)
                Unit
            }
            1 -> {
                // Reads painterHolder.a on every invocation, so a value replaced in the holder
                // after the lambda was built is still picked up.
                val painterHolder = arg1 as v72
                val brush = arg2 as cl
                val drawScope = p1 as mf1
                drawScope.a()
                ii0.e(drawScope, painterHolder.a, brush, 0.0f, null, 60)
                Unit
            }
            2 -> {
                // Runs on failure; the Throwable itself is ignored and only subscription.a.k is
                // called with the captured subscriber.
                val subscription = arg1 as lr
                val subscriber = arg2 as w40
                val it = p1 as Throwable
                subscription.a.k(subscriber)
                Unit
            }
            3 -> {
                // Records the clicked item in the view model before navigating, so the detail
                // screen can read it from itemState.
                val viewModel = arg1 as CategoryDetailViewModel
                val onNavigate = arg2 as d12
                val movieShort = p1 as MovieShort
                viewModel.itemState.value = movieShort
                // The id is appended unencoded, e.g. id 42 gives the route MovieDetailScreen/42.
                d12.c(onNavigate, "MovieDetailScreen/" + movieShort.id)
                Unit
            }
            4 -> {
                // Hands the failing IOException to DiskLruCache.Editor.a together with the cache
                // and editor, and returns whatever that call returns.
                val disk = arg1 as DiskLruCache
                val editor = arg2 as DiskLruCache.Editor
                val it = p1 as IOException
                DiskLruCache.Editor.a(disk, editor, it)
            }
            5 -> {
                val viewModel = arg1 as EpisodeSelectionViewModel
                val onNavigate = arg2 as y12
                val episode = p1 as Episode
                // Stores the chosen episode in the view model's errorMessage state before building
                // the playback route.
                viewModel.errorMessage.value = episode
                // Builds Watch/{file}/{series}/{season, episode}/{voiceMode}. The first three
                // segments go through Uri.encode, which escapes slashes, spaces and commas, so
                // each stays a single path segment. For example, season Season 1 and episode Pilot
                // become Season%201%2C%20Pilot. voiceMode is appended without encoding.
                d12.c(
                    onNavigate,
                    "Watch/"
                        + Uri.encode(gw3.B(episode.fileA))
                        + "/"
                        + Uri.encode(viewModel.seriesName.value)
                        + "/"
                        + Uri.encode(viewModel.seasonName.value + ", " + episode.name)
                        + "/"
                        + viewModel.voiceMode.value
                )
                Unit
            }
            6 -> {
                // Same flow as tag 3, but the route uses content_id rather than id.
                val viewModel = arg1 as FavoritesViewModel
                val onNavigate = arg2 as d12
                val movieShort = p1 as MovieShort
                viewModel.movie.value = movieShort
                d12.c(onNavigate, "MovieDetailScreen/" + movieShort.content_id)
                Unit
            }
            7 -> {
                // Failure callback; the Throwable is ignored and only scopeOwner.b is called with
                // the captured key.
                val scopeOwner = arg1 as qy1
                val bindingKey = arg2 as f91
                val it = p1 as Throwable
                scopeOwner.b(bindingKey)
                Unit
            }
            8 -> {
                // Resolves a typeface for the request held in invalidationTrackerWrapper. The
                // result is uk3 for an immediate typeface and tk3 when a coroutine loader was
                // launched. It throws IllegalStateException when neither the font list nor the
                // platform families apply.
                val key = arg1 as zu0
                val invalidationTrackerWrapper = arg2 as sk3
                val producer = p1 as ax0
                val scope = key.d
                val cacheService = key.a
                val bindingKeyMixer = key.f
                val loadRequest = invalidationTrackerWrapper.a
                // Stays null when the request is not a dv0 font list, which sends control to the
                // platform fallback below.
                var message: Any?
                if (loadRequest !is dv0) {
                    message = null
                } else {
                    var fonts: List<*> = loadRequest.i
                    val target = invalidationTrackerWrapper.b
                    val binding = invalidationTrackerWrapper.c
                    // matched collects the candidates for the final pick; only its first element
                    // is used further down.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        // First pass keeps only fonts whose weight and style equal the requested
                        // ones.
                        if ((font as tr2).b == target && font.c == binding) {
                            matched.add(font)
                        }
                    }
                    // With no exact match, candidates are first narrowed to the requested style if
                    // any exist; otherwise the full list is kept and weight is matched on its own.
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if ((font as tr2).c == binding) {
                                sameStyle.add(font)
                            }
                        }
                        if (sameStyle.isNotEmpty()) {
                            fonts = sameStyle
                        }
                        val targetWeight = target.e
                        // Pick the closest available weight, below or above the requested one
                        if (target.a(bw0.h) < 0) {
                            var lower: bw0? = null
                            var higher: bw0? = null
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as tr2).b
                                val candidateWeight = candidate.e
                                if (candidateWeight < targetWeight) {
                                    if (lower == null || candidateWeight > lower.e) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateWeight <= targetWeight) {
                                        lower = candidate
                                        higher = candidate
                                        break
                                    }
                                    if (higher == null || candidateWeight < higher.e) {
                                        higher = candidate
                                    }
                                }
                            }
                            // A lighter weight wins here; the nearest heavier one is used only
                            // when nothing lighter exists.
                            if (lower == null) {
                                lower = higher
                            }
                            matched = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                if ((font as tr2).b == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val upperBound = bw0.i
                            // Requests that compare above bw0.i prefer the nearest heavier weight.
                            // With weights 200, 500 and 700 and target 300, higher becomes 500 and
                            // is chosen.
                            if (target.a(upperBound) > 0) {
                                var lower: bw0? = null
                                var higher: bw0? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as tr2).b
                                    val candidateWeight = candidate.e
                                    if (candidateWeight < targetWeight) {
                                        if (lower == null || candidateWeight > lower.e) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= targetWeight) {
                                            lower = candidate
                                            higher = candidate
                                            break
                                        }
                                        if (higher == null || candidateWeight < higher.e) {
                                            higher = candidate
                                        }
                                    }
                                }
                                // The heavier candidate replaces the lighter one whenever one was
                                // found.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as tr2).b == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Requests between the two bounds only consider candidates whose
                                // weight is at most bw0.i.e, and again prefer the nearest heavier
                                // weight among them.
                                var lower: bw0? = null
                                var higher: bw0? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as tr2).b
                                    if (candidate.e <= upperBound.e) {
                                        val candidateWeight = candidate.e
                                        if (candidateWeight < targetWeight) {
                                            if (lower == null || candidateWeight > lower.e) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= targetWeight) {
                                                lower = candidate
                                                higher = candidate
                                                break
                                            }
                                            if (higher == null || candidateWeight < higher.e) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as tr2).b == lower) {
                                        matched.add(font)
                                    }
                                }
                                // When no candidate passed the bound, a second pass considers
                                // weights at or above bw0.i.e, still preferring the nearest
                                // heavier one.
                                if (matched.isEmpty()) {
                                    val lowerBound = bw0.i
                                    var fallbackLower: bw0? = null
                                    var fallbackHigher: bw0? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as tr2).b
                                        if (lowerBound == null || candidate.e >= lowerBound.e) {
                                            val candidateWeight = candidate.e
                                            if (candidateWeight < targetWeight) {
                                                if (fallbackLower == null || candidateWeight > fallbackLower.e) {
                                                    fallbackLower = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= targetWeight) {
                                                    fallbackLower = candidate
                                                    fallbackHigher = candidate
                                                    break
                                                }
                                                if (fallbackHigher == null || candidateWeight < fallbackHigher.e) {
                                                    fallbackHigher = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (fallbackHigher != null) {
                                        fallbackLower = fallbackHigher
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        // Several fonts may share the chosen weight; all are
                                        // collected but only the first is loaded.
                                        if ((font as tr2).b == fallbackLower) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val diskCache = scope.a
                    val entry: bb2
                    // An empty candidate list skips loading entirely and uses the fallback
                    // typeface from bindingKeyMixer.
                    if (matched.size > 0) {
                        val font = matched[0] as tr2
                        // Look up a previously loaded typeface before asking the loader
                        val cached = synchronized(diskCache.d as fl2) {
                            val cacheKey = bk(font)
                            var hit = (diskCache.b as b23).h(cacheKey) as ak?
                            if (hit == null) {
                                hit = (diskCache.c as kz1).g(cacheKey) as ak?
                            }
                            hit
                        }
                        val loaded: Any?
                        if (cached != null) {
                            // A hit in diskCache.c wraps null, so loaded stays null and the
                            // bindingKeyMixer fallback below is used without calling the loader
                            // again.
                            loaded = cached.a
                        } else {
                            // The loader runs outside the lock. A thrown exception is replaced by
                            // the bindingKeyMixer fallback value, which is then cached like a
                            // loaded result.
                            val created =
                                try {
                                    cacheService.c(font)
                                } catch (e: Exception) {
                                    bindingKeyMixer.invoke(invalidationTrackerWrapper)
                                }
                            val cacheKey = bk(font)
                            // The lock is taken a second time to store the outcome. Null goes to
                            // diskCache.c and non-null to diskCache.b, so later calls for the same
                            // font take the cached path above.
                            synchronized(diskCache.d as fl2) {
                                if (created == null) {
                                    (diskCache.c as kz1).m(cacheKey, ak(null))
                                } else {
                                    (diskCache.b as b23).m(cacheKey, ak(created))
                                }
                            }
                            loaded = created
                        }
                        // A null typeface from the cache or loader is replaced by the
                        // bindingKeyMixer fallback before ar1.I is applied.
                        val typeface = loaded ?: bindingKeyMixer.invoke(invalidationTrackerWrapper)
                        // ar1.I receives the chosen font alongside the requested weight and style
                        // from the wrapper, which can differ from the font's own when the pick was
                        // approximate.
                        val synthesized =
                            ar1.I(
                                invalidationTrackerWrapper.d,
                                typeface,
                                font,
                                invalidationTrackerWrapper.b,
                                invalidationTrackerWrapper.c,
                            )
                        entry = bb2(null, synthesized)
                    } else {
                        val typeface = bindingKeyMixer.invoke(invalidationTrackerWrapper)
                        entry = bb2(null, typeface)
                    }
                    val inProgress = entry.e as List<*>?
                    val immediate = entry.h
                    // With no pending list the typeface is returned at once as uk3(immediate,
                    // true).
                    if (inProgress == null) {
                        message = uk3(immediate, true)
                    } else {
                        val typefaceCache = scope.a
                        val loader =
                            ij(
                                inProgress,
                                immediate,
                                invalidationTrackerWrapper,
                                typefaceCache,
                                producer,
                                cacheService,
                            )
                        // The loader coroutine starts UNDISPATCHED, so it runs on the calling
                        // thread up to its first suspension before launch returns. The caller then
                        // receives tk3 wrapping that same loader.
                        scope.b.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = CoroutineBlock(4, null, loader) as suspend CoroutineScope.() -> Unit,
                        )
                        message = tk3(loader)
                    }
                }
                if (message == null) {
                    // Fall back to the platform typefaces
                    val platformTypefaces = key.e.e as a21
                    val family = invalidationTrackerWrapper.a
                    val style = invalidationTrackerWrapper.c
                    val weight = invalidationTrackerWrapper.b
                    var resolved: uk3? = null
                    if (family != null && family !is va0) {
                        if (family is fy0) {
                            var typeface: Typeface?
                            when (platformTypefaces.e) {
                                // When platformTypefaces.e is 24, a21.h is asked for sans-serif
                                // directly and the weight buckets below are skipped.
                                24 -> {
                                    typeface = a21.h("sans-serif", weight, style)
                                }
                                else -> {
                                    val familyName =
                                        when (weight.e / 100) {
                                            in 0..1 -> "sans-serif-thin"
                                            in 2..3 -> "sans-serif-light"
                                            4 -> "sans-serif"
                                            5 -> "sans-serif-medium"
                                            in 6..7 -> "sans-serif"
                                            in 8..10 -> "sans-serif-black"
                                            else -> "sans-serif"
                                        }
                                    typeface = null
                                    if (familyName.isNotEmpty()) {
                                        typeface = a21.i(familyName, weight, style)
                                        // A named lookup equal to the default-derived typeface or
                                        // to the null-family result is discarded, and a plain
                                        // sans-serif lookup with the same weight and style is used
                                        // instead.
                                        if (
                                            typeface == Typeface.create(Typeface.DEFAULT, nc1.G(style, weight)) ||
                                                typeface == a21.i(null, weight, style)
                                        ) {
                                            typeface = null
                                        }
                                    }
                                    if (typeface == null) {
                                        typeface = a21.i("sans-serif", weight, style)
                                    }
                                }
                            }
                            resolved = uk3(typeface, true)
                        }
                    } else {
                        val typeface =
                            when (platformTypefaces.e) {
                                24 -> a21.h(null, weight, style)
                                else -> a21.i(null, weight, style)
                            }
                        resolved = uk3(typeface, true)
                    }
                    if (resolved == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    message = resolved
                }
                message
            }
            9 -> {
                // Forwards the future, the deferred and the cause to FutureKt.b and returns its
                // result.
                val future = arg1 as CompletableFuture<*>
                val deferred = arg2 as Deferred<*>
                val cause = p1 as Throwable
                FutureKt.b(future, deferred, cause)
            }
            10 -> {
                val viewModel = arg1 as GenreDetailViewModel
                val onNavigate = arg2 as d12
                val movieShort = p1 as MovieShort
                // Same flow as tag 3 with the state kept in movie; the route uses id.
                viewModel.movie.value = movieShort
                d12.c(onNavigate, "MovieDetailScreen/" + movieShort.id)
                Unit
            }
            11 -> {
                val viewModel = arg1 as GenresViewModel
                val onNavigate = arg2 as y12
                val genre = p1 as Genre
                // The genre id is stored for the list's selection state. The route appends the id
                // raw and the name through Uri.encode, so a name like Sci/Fi becomes Sci%2FFi and
                // cannot split the path.
                viewModel.selectedGenreId.value = genre.id
                d12.c(onNavigate, "GenreDetailScreen/" + genre.id + "/" + Uri.encode(genre.name))
                Unit
            }
            12 -> {
                // Passes the handler context, the captured ba and the Throwable to
                // HandlerContext.G and returns its result.
                HandlerContext.G(
                    arg1 as HandlerContext,
                    arg2 as ba,
                    p1 as Throwable
                )
            }
            13 -> {
                // first and last span every match seen. first.e is set only while it still holds
                // -1, and last.e is overwritten each time with one past match.b().h. Matches (3,5)
                // then (10,12) leave first.e = 3 and last.e = 13.
                val first = arg1 as qp2
                val last = arg2 as qp2
                val match = p1 as zq1
                if (first.e == -1) {
                    first.e = match.b().e
                }
                last.e = match.b().h + 1
                ""
            }
            14 -> {
                val lifecycleState = arg1 as k71
                val bindingKey = arg2 as i71
                val ownerView = p1 as qg0
                // Registers the key with lifecycleState.a and sets the flag before returning a
                // DisposeCallback built from the same pair, which the caller holds to undo the
                // registration.
                lifecycleState.a.b(bindingKey)
                lifecycleState.b.value = true
                DisposeCallback(3, lifecycleState, bindingKey)
            }
            15 -> {
                val placeholder = arg1 as ah1
                val size = arg2 as x90
                val idx = p1 as Int
                // Turns placeholder.b(idx) into a list of bb2 pairs with consecutive indexes
                // starting at result.a. Each pair's offset comes from size.b over the running sum
                // of the earlier sizes. With start 4 and sizes 10 and 20, the pairs are index 4 at
                // offset 0 and index 5 at offset 10.
                val result = placeholder.b(idx)
                var start = result.a
                var offset = 0
                result.b.map { element ->
                    val sizePx = (element as uz0).a.toInt()
                    val nodeOffset = size.b(offset, sizePx)
                    val use = f40(nodeOffset)
                    bb2(start, use).also {
                        start++
                        offset += sizePx
                    }
                }
            }
            16 -> {
                val tab = arg1 as x90
                val layout = arg2 as pg1
                val viewport = p1 as Int
                val placeholder = tab.e as ah1
                val proportion = placeholder.i
                // Converts the viewport value through placeholder.e, and the same converted value
                // is used both to compute tab.b(0, ...) and as an argument to layout.y.
                val viewportInPlaceholder = placeholder.e(viewport)
                val targetOffset = tab.b(0, viewportInPlaceholder)
                layout.y(viewport, targetOffset, 0, viewportInPlaceholder, layout.e)
            }
            17 -> {
                val axis = arg1 as jj1
                val bindingKey = arg2
                val ownerView = p1 as qg0
                // Calls axis.i.i with the uncast key and returns a DisposeCallback tagged 4 for
                // the same axis and key.
                axis.i.i(bindingKey)
                DisposeCallback(4, axis, bindingKey)
            }
            18 -> {
                val stateHolder = arg1 as lu2
                val ownerView = arg2 as iu2
                val restored = p1 as Map<*, *>
                // Returns a new jj1 built from the holder, the restored map and the owner view.
                jj1(stateHolder, restored, ownerView)
            }
            19 -> {
                val list = arg1 as List<*>
                val pagedList = arg2 as ml1
                val scope = p1 as re2
                // v91.m may return null, in which case nothing is placed. Otherwise each bb2 pair
                // supplies the key and an optional function whose result gives the offset, or 0
                // when the function is null.
                val positions = v91.m(list, pagedList.a)
                if (positions != null) {
                    for (pos in positions) {
                        val syncBinding = pos as bb2
                        val key = syncBinding.e as se2
                        val updateFn = syncBinding.h as zw0?
                        val pixelOffset = if (updateFn != null) (updateFn.invoke() as w81).a else 0L
                        re2.j(
                            scope,
                            key,
                            pixelOffset,
                        )
                    }
                }
                Unit
            }
            20 -> {
                val placeable = arg1 as se2
                val layout = arg2 as qq1
                val scope = p1 as re2
                // The value from layout.D is negated and scaled by layout.G0() before ar1.D, so a
                // positive D moves the placeable toward negative x; y is fixed at 0.
                val offset = -(layout.D.d() as Number).toFloat()
                re2.q(
                    scope,
                    placeable,
                    ar1.D(layout.G0() * offset),
                    0,
                    null,
                    12,
                )
                Unit
            }
            21 -> {
                val viewModel = arg1 as ContentDetailViewModel
                val onNavigate = arg2 as d12
                val movieShort = p1 as MovieShort
                viewModel.focusWatchState.value = false
                viewModel.selectedRelatedId.value = movieShort.id
                d12.c(onNavigate, "MovieDetailScreen/" + movieShort.id)
                Unit
            }
            22 -> {
                val destination = arg1 as q12
                // Clears options.c and options.d first. Extra work happens only when the
                // destination is a t12 that is not among the ancestors returned by nq1.A.
                val controller = (arg2 as d12).b
                val builder = p1 as j22
                val options = builder.a
                options.c = 0
                options.d = 0
                if (destination is t12) {
                    val destinationId = q12.k
                    var alreadyInHierarchy = false
                    // Walks the destination's ancestors and stops at the first one equal to the
                    // current entry's i; a null current entry never matches.
                    for (ancestor in nq1.A(destination)) {
                        if (ancestor == controller.g()?.i) {
                            alreadyInHierarchy = true
                            break
                        }
                    }
                    if (!alreadyInHierarchy) {
                        val popRoute = t12.m
                        // Sets builder.d from controller.h(). builder.f is always true here
                        // because it copies a fresh x61 whose h was just set to true.
                        builder.d = fg1.D(controller.h()).h.a
                        val popOptions = x61()
                        popOptions.h = true
                        builder.f = popOptions.h
                    }
                }
                Unit
            }
            23 -> {
                val broadcastProvider = arg1 as c63
                val bindingKey = arg2 as z10
                val ownerView = p1 as qg0
                DisposeCallback(5, broadcastProvider, bindingKey)
            }
            24 -> {
                val navController = arg1 as y12
                val owner = arg2 as lk1
                val ownerView = p1 as qg0
                val navImpl = navController.b
                val observer = navImpl.s
                // The observer moves only when the owner changed. It is removed from the old
                // owner's g() before the new owner is stored and subscribed, so it is never
                // attached to both. Calling again with the same owner does nothing.
                if (owner != navImpl.o) {
                    navImpl.o?.g()?.R(observer)
                    navImpl.o = owner
                    owner.g().n(observer)
                }
                TaggedDisposeCallback(2)
            }
            25 -> {
                val modifier = arg1 as d52
                val key = arg2 as se2
                val scope = p1 as re2
                // The position is a Long packing two Ints: the high 32 bits go first and the low
                // 32 bits second. (10L shl 32) or 20 yields 10 and 20. modifier.v chooses between
                // re2.n and re2.q.
                val position = (modifier.u.invoke(scope) as w81).a
                if (modifier.v) {
                    re2.n(
                        scope,
                        key,
                        (position shr 32).toInt(),
                        (position and 4294967295L).toInt(),
                    )
                } else {
                    re2.q(
                        scope,
                        key,
                        (position shr 32).toInt(),
                        (position and 4294967295L).toInt(),
                        null,
                        12,
                    )
                }
                Unit
            }
            26 -> {
                val offsetDp = arg1 as h82
                val key = arg2 as se2
                val scope = p1 as re2
                // offsetDp.y chooses re2.m or re2.i; both offsets pass through scope.L before
                // placement.
                if (offsetDp.y) {
                    re2.m(
                        scope,
                        key,
                        scope.L(offsetDp.u),
                        scope.L(offsetDp.v),
                    )
                } else {
                    re2.i(
                        scope,
                        key,
                        scope.L(offsetDp.u),
                        scope.L(offsetDp.v),
                    )
                }
                Unit
            }
            27 -> {
                val target: c63 = arg1 as qz1
                val children = arg2 as ArrayList<*>
                val scope = p1 as re2
                val placement = MeasureCallback(1, children)
                // scope.e is true only while the children are placed by MeasureCallback and is
                // reset to false right after.
                scope.e = true
                placement.invoke(scope)
                scope.e = false
                target.value
                Unit
            }
            28 -> {
                val paymentData = arg1 as PaymentData
                val scope = arg2 as ax0
                val grid = p1 as kg1
                // The grid's item count is the size of PaymentMethods.paymentMethods. Each item is
                // built by PaymentSectionContent, which captures the scope and the payment data.
                val items = PaymentMethods.paymentMethods.size
                val builder =
                    PaymentSectionContent(
                        0,
                        scope,
                        paymentData,
                    )
                kg1.T(
                    grid,
                    items,
                    null,
                    f10(
                        true,
                        350284190,
                        builder,
                    ),
                    14,
                )
                Unit
            }
            else -> {
                // Runs for tag 29 and any tag not listed above, with the same store-then-navigate
                // flow as tag 3.
                val viewModel = arg1 as PlayStoreViewModel
                val onNavigate = arg2 as d12
                val movieShort = p1 as MovieShort
                viewModel.movie.value = movieShort
                d12.c(onNavigate, "MovieDetailScreen/" + movieShort.id)
                Unit
            }
        }
    }
}
