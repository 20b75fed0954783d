/*
 * Runs one of several small bodies chosen by switchId, with target and argument fixed at
 * construction and arg0 supplied on each invoke. The bodies are unrelated. They cover icon
 * qualifier lookup, annotation applicability checks, and registering callbacks that return a
 * DisposeAction. They also remove awaiters under locks, react to app and startup status, draw
 * content, resolve typefaces, and look up Java and Kotlin classes. The rest build navigation
 * options and entries, shut down a composer, forward results and dispatch scroll deltas. No state
 * is shared between bodies; each reads only its own captured pair and the call argument.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import co.solvaza.library.views.BaseApplication
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.system.exitProcess

// Several small lambdas share this class; switchId selects which body runs.
class MultiLambda(@JvmField val switchId: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
  /**
   * Each branch casts target, argument and arg0 to the types that branch needs, so a mismatched
   * construction fails with ClassCastException only when invoked. Any switchId outside 0 to 28
   * falls through to the scroll body in the else branch.
   */
  override fun invoke(arg0: Any?): Any? = when (switchId) {
    // The icons map on target wins when it has an entry for the index. Otherwise the index is
    // bounds-checked against the generated array. For example, with i = 3 and an array of two
    // items, or with any negative i, the result is TypeQualifiers.DEFAULT.
    0 -> run {
      val i = (arg0 as Number).toInt()
      // target may be null, in which case the lookup goes straight to the array.
      val icons = target as IcuIcons?
      if (icons != null) {
        val resId = icons.icons.get(i)
        if (resId != null) return@run resId
      }
      val generatedIcons = argument as Array<TypeQualifiers>
      if (i >= 0 && i <= generatedIcons.lastIndex) generatedIcons[i] else TypeQualifiers.DEFAULT
    }
    // An annotation is accepted here as a type-use annotation. It is accepted at once when it is a
    // Java type-use annotation, or when the applicability is TYPE_PARAMETER_BOUNDS. Otherwise it
    // is accepted only when its target argument names TYPE.
    1 -> run {
      val parts = target as TypeSignatureParts
      val typeParameter = (argument as TypeAndQualifiers).typeParameter
      val annotation = arg0 as AnnotationModel
      if (annotation is JavaAnnotationModel) {
        if (annotation.isTypeUseAnnotation || parts.applicability == QualifierApplicability.TYPE_PARAMETER_BOUNDS) {
          return@run true
        }
      }
      // The target-argument check runs only for a type parameter whose declared classifier has a
      // fully qualified name; every other case ends in false.
      if (typeParameter != null) {
        val classifier = (typeParameter as JavaTypeParameterModel).getTypeConstructor().getDeclaredClassifier()
        if (classifier != null && ReflectNames.fqNameOrNull(classifier) != null) {
          val value = AnnotationArguments.findArgument(annotation, KnownNames.targetValue)
          if (value != null) {
            val targets = AnnotationArguments.toNameList(value, false)
            // A non-empty target list settles the answer: true if any entry equals TYPE's name,
            // false otherwise. A missing or empty list falls through to the final false.
            if (!targets.isEmpty()) {
              for (targetName in targets) {
                if (targetName as String == AnnotationTargetKind.TYPE.name) return@run true
              }
              return@run false
            }
          }
        }
      }
      false
    }
    2 -> run {
      // The callbacks are registered on the application context rather than the passed context.
      // The returned DisposeAction carries the same context and callbacks, with first argument 0
      // here, 1 in the trim-memory case and 2 in case 19.
      val context = target as Context
      val callbacks = argument as ConfigChangeCallbacks
      context.applicationContext.registerComponentCallbacks(callbacks)
      DisposeAction(0, context, callbacks)
    }
    3 -> run {
      // Mirrors case 2 for trim-memory callbacks, so the same registration and DisposeAction
      // pattern applies with selector 1.
      val context = target as Context
      val callbacks = argument as TrimMemoryCallbacks
      context.applicationContext.registerComponentCallbacks(callbacks)
      DisposeAction(1, context, callbacks)
    }
    4 -> run {
      val coreContext = target as UiDispatcher
      val handler = argument as UiFrameCallback
      // pendingCallbacks is mutated only while holding coreContext.lock.
      synchronized(coreContext.lock) {
        coreContext.pendingCallbacks.remove(handler)
      }
      Unit
    }
    5 -> run {
      (target as UiFrameClock).choreographer.removeFrameCallback(argument as UiFrameCallback)
      Unit
    }
    6 -> run {
      // arg0 must not be null; the !! throws NullPointerException otherwise. Every handled type
      // first tracks a VersionEvent, using an empty string when package info or its versionName is
      // unavailable.
      val rateState = (arg0 as AppStatus?)!!
      val appContext = target as BaseApplication
      val activity = argument as ComponentActivity
      when (rateState.type) {
        // Issue shows the custom-message dialog with the status title and details over the given
        // activity.
        AppStatusType.Issue -> {
          EventTracker.instance?.track(VersionEvent(PackageUtils.getPackageInfo(appContext)?.versionName ?: ""))
          appContext.showDialog(details = rateState.details, location = DialogLocation.CUSTOM_MESSAGE, type = DialogTheme.AlertDialogCustomRed, title = rateState.title, hostActivity = activity)
        }
        AppStatusType.Skip -> {
          EventTracker.instance?.track(VersionEvent(PackageUtils.getPackageInfo(appContext)?.versionName ?: ""))
          // Skip ends the process with status 0 right after tracking, so nothing after this line
          // runs.
          exitProcess(0)
        }
        AppStatusType.Force -> {
          EventTracker.instance?.track(VersionEvent(PackageUtils.getPackageInfo(appContext)?.versionName ?: ""))
          // Force shows the default-message dialog with no title or details. Any other status type
          // does nothing.
          appContext.showDialog(details = null, location = DialogLocation.DEFAULT_MESSAGE, type = DialogTheme.AlertDialogCustomRed, title = null, hostActivity = activity)
        }
        else -> {}
      }
      Unit
    }
    7 -> run {
      (arg0 as PropertyValues).set(target as PropertyKey, (argument as PropertySource).value)
      Unit
    }
    8 -> run {
      val drawer = arg0 as ContentDrawer
      // Content is drawn before the path, so the outline path is painted on top of it. Case 9 does
      // the same with a ready-made path.
      drawer.drawContent()
      drawer.drawPath((target as OutlineShape).path, argument as BrushSupport)
      Unit
    }
    9 -> run {
      val drawer = arg0 as ContentDrawer
      drawer.drawContent()
      drawer.drawPath(target as NativePath, argument as BrushSupport)
      Unit
    }
    10 -> run {
      val playerView = target as HandleOwner
      val log = argument as CallbackHandle
      // Detaches the captured handle from the owner's player.
      playerView.player.detach(log)
      Unit
    }
    11 -> run {
      val clock = target as FrameClock
      val key = argument as FrameAwaiter
      // Removal and the counter reset happen under the same lock. Once the last awaiter is gone,
      // the count is zeroed in the same step, so the list and the count are updated together.
      synchronized(clock.lock) {
        clock.awaiters.remove(key)
        if (clock.awaiters.isEmpty()) {
          clock.awaiterCount.set(0)
        }
      }
      Unit
    }
    12 -> run {
      val pp = arg0 as BillingState?
      val appContext = target as BaseApplication
      val ds = ConfigLoader.status
      // Proceeds only when the config status is LOAD_SUCCESS and both billing statuses report
      // success. A null billing state fails both comparisons, so nothing happens.
      when {
        ds.getValue() as LoadStatus? == LoadStatus.LOAD_SUCCESS
          && pp?.productStatus == BillingStatus.LOAD_PRODUCT_SUCCESS
          && pp?.purchaseStatus == BillingStatus.LOAD_PURCHASE_SUCCESS -> run {
          // A missing startup state is replaced by a fresh StartupState before its flags are read.
          val res = appContext.startupState.getValue() as StartupState? ?: StartupState()
          // Either flag stops the start. If case 13 already set flagReceived, the callback is
          // never started here.
          if (res.billingLoaded || res.flagReceived) {
            return@run Unit
          }
          (argument as StartupCallback).start(null)
          ds.getValue()
          // billingLoaded is set and published after start(null), so a later emission of this body
          // sees it and returns early.
          res.billingLoaded = true
          appContext.startupState.setValue(res)
        }
        else -> Unit
      }
      Unit
    }
    13 -> run {
      val logged = arg0 as Boolean?
      val appContext = target as BaseApplication
      val res = appContext.startupState.getValue() as StartupState? ?: StartupState()
      ConfigLoader.status.getValue()
      (argument as BillingClientManager).billingState.getValue()
      // Once billing has loaded, the logged flag is ignored. This is the opposite guard to case
      // 12, which also stops on flagReceived.
      if (res.billingLoaded) {
        return@run Unit
      }
      // logged must not be null here; !! throws otherwise. Only true sets flagReceived and
      // publishes the state.
      if (logged!!) {
        res.flagReceived = true
        appContext.startupState.setValue(res)
      }
      Unit
    }
    14 -> run {
      val isEnable = arg0 as Boolean
      val appContext = target as BaseApplication
      // Nothing happens when isEnable is false.
      if (isEnable) {
        val isRunningService = ServiceFlags.isServiceRunning
        // If the flag says the service runs but no running handle exists, false is posted to bring
        // the flag back in line.
        if (isRunningService.getValue() == true) {
          val isRunning = appContext.getService()
          if (isRunning != null && (isRunning as RunningServiceHandle).isRunning()) {
            appContext.getService()
          } else {
            isRunningService.postValue(false)
          }
        }
        val scope = AppScopes.global
        val mainDispatcher = ScopeFactory.scopeOf(CoroutineDispatchers.background)
        val selfExecutable = argument as BillingState
        // The AppTask is launched on a scope built from the background dispatcher, with the
        // billing state and application captured.
        mainDispatcher.launchTask(block = AppTask(selfExecutable, appContext, null, 5))
      }
      Unit
    }
    15 -> run {
      val className = arg0 as SimpleName
      val scope = target as EnumEntryTable
      // Looks up the enum entry proto by name. An unknown name yields null instead of a class.
      val clsInfo = scope.entriesByName.get(className) as EnumEntryProto?
      when {
        clsInfo != null -> run {
          val rootPath = argument as DeserializedClassModel
          val rootPkg = rootPath.context
          val originModule = rootPkg.components.storageManager
          // The entry class gets lazily computed annotations through DeferredLambda(12, …), so
          // annotations are read only when first requested.
          EnumEntryClassFactory.create(originModule, rootPath, className, scope.entryNames, LazyAnnotations(originModule, DeferredLambda(12, rootPath, clsInfo)), SourceElementHolder.noSource)
        }
        else -> null
      }
    }
    16 -> run {
      val change = arg0 as PointerChange
      val tracker = target as PointerVelocityTracker
      val yTracker = tracker.yTracker
      val xTracker = tracker.xTracker
      // The final pointer change is fed to the tracker before velocity is computed, so the release
      // point counts.
      VelocityTracking.addPointerChange(tracker, change)
      val position = argument as DraggableNode
      // The limit is the view configuration's maximum fling velocity, applied equally to both
      // axes.
      val velocity = (CompositionLocalAccess.currentValueOf(position, CompositionLocals.viewConfiguration) as ViewConfig).getMaximumFlingVelocity()
      val currentTime = VelocityFactory.velocityOf(velocity, velocity)
      val maxVelocity = VelocityValue.getX(currentTime)
      // The negated comparisons also reject NaN as well as zero and negatives, because a
      // comparison with NaN is false.
      if (!(maxVelocity > 0.0f) || !(VelocityValue.getY(currentTime) > 0.0f)) {
        ErrorSupport.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + VelocityValue.toDebugString(currentTime))
      }
      // Each axis tracker computes its velocity bounded by that axis's maximum.
      val currentVelocity = VelocityFactory.velocityOf(xTracker.computeVelocity(VelocityValue.getX(currentTime)), yTracker.computeVelocity(VelocityValue.getY(currentTime)))
      // reset both axis trackers
      xTracker.samples.fill(null)
      xTracker.index = 0
      yTracker.samples.fill(null)
      yTracker.index = 0
      // Clearing samples, indices and lastMoveTime leaves the tracker empty, so the next drag
      // starts with no old samples.
      tracker.lastMoveTime = 0L
      val previousTime = position.dragEvents
      // With no dragEvents channel, the stop event is dropped but the trackers are still reset.
      if (previousTime != null) {
        // NaN axis velocities are replaced with 0 so the DragStoppedEvent always carries finite
        // components on that path.
        val potentialVelocity = if (VelocityValue.getX(currentVelocity).isNaN()) 0.0f else VelocityValue.getX(currentVelocity)
        val velocityY = if (!VelocityValue.getY(currentVelocity).isNaN()) VelocityValue.getY(currentVelocity) else 0.0f
        previousTime.offer(DragStoppedEvent(VelocityFactory.velocityOf(potentialVelocity, velocityY)))
      }
      Unit
    }
    17 -> run {
      val scope = target as RequestQueue
      val request = argument as QueuedRequest
      // Registers the captured request with the queue.
      scope.register(request)
      Unit
    }
    18 -> run {
      val requestOwnerCache = arg0 as Function1<*, *>
      val resolver = target as FontResolver
      val adapter = resolver.fontListAdapter
      val typographRequest = argument as TypefaceRequest
      val platformLoader = resolver.platformLoader
      val defaultTypeface = resolver.defaultTypeface
      val family = typographRequest.fontFamily
      var res: Any?
      if (family !is FontListFamily) {
        res = null
      } else {
        val fonts = family.fonts
        val weight = typographRequest.fontWeight
        val style = typographRequest.fontStyle
        var matched = ArrayList<Any?>(fonts.size)
        for (index in 0 until fonts.size) {
          val font = fonts.get(index)
          // The first pass keeps fonts whose weight equals the requested weight, and only when the
          // requested style is 0.
          if ((font as ResourceFontModel).weight == weight && style == 0) {
            matched.add(font)
          }
        }
        if (matched.isEmpty()) {
          val sameStyle = ArrayList<Any?>(fonts.size)
          for (index in 0 until fonts.size) {
            val font = fonts.get(index)
            if (style == 0) {
              sameStyle.add(font)
            }
          }
          // When sameStyle is empty, the full font list is used as the candidates.
          val candidates: List<*> = if (!sameStyle.isEmpty()) sameStyle else fonts
          val requested = weight.value
          // Each weight search tracks lower, the largest value below the requested one, and
          // higher, the smallest value above it. An exact value sets both and stops the scan.
          if (weight.compareTo(FontWeightModel.NORMAL) < 0) {
            // lighter than normal: closest weight, preferring lighter ones
            var lower: FontWeightModel? = null
            var higher: FontWeightModel? = null
            for (index in 0 until candidates.size) {
              val candidate = (candidates.get(index) as ResourceFontModel).weight
              val value = candidate.value
              if (value < requested) {
                if (lower == null || value > lower.value) {
                  lower = candidate
                }
              } else {
                if (value <= requested) {
                  lower = candidate
                  higher = lower
                  break
                }
                if (higher == null || value < higher.value) {
                  higher = candidate
                }
              }
            }
            // For light requests, lower is preferred and higher is used only when nothing lighter
            // exists. For example, request 300 with candidates 100, 200 and 500 picks 200; with
            // only 500 and 700 it picks 500.
            if (lower == null) {
              lower = higher
            }
            matched = ArrayList(candidates.size)
            for (index in 0 until candidates.size) {
              val font = candidates.get(index)
              if ((font as ResourceFontModel).weight == lower) {
                matched.add(font)
              }
            }
          } else {
            val medium = FontWeightModel.MEDIUM
            if (weight.compareTo(medium) > 0) {
              // heavier than medium: closest weight, preferring heavier ones
              var lower: FontWeightModel? = null
              var higher: FontWeightModel? = null
              for (index in 0 until candidates.size) {
                val candidate = (candidates.get(index) as ResourceFontModel).weight
                val value = candidate.value
                if (value < requested) {
                  if (lower == null || value > lower.value) {
                    lower = candidate
                  }
                } else {
                  if (value <= requested) {
                    lower = candidate
                    higher = lower
                    break
                  }
                  if (higher == null || value < higher.value) {
                    higher = candidate
                  }
                }
              }
              // For heavy requests, higher is preferred and lower is kept only when nothing
              // heavier exists. For example, request 600 with candidates 400 and 800 picks 800;
              // with only 400 it picks 400.
              if (higher != null) {
                lower = higher
              }
              matched = ArrayList(candidates.size)
              for (index in 0 until candidates.size) {
                val font = candidates.get(index)
                if ((font as ResourceFontModel).weight == lower) {
                  matched.add(font)
                }
              }
            } else {
              // between normal and medium: first look at weights up to medium, then above it
              var lower: FontWeightModel? = null
              var higher: FontWeightModel? = null
              for (index in 0 until candidates.size) {
                val candidate = (candidates.get(index) as ResourceFontModel).weight
                // Only candidates at or below MEDIUM take part in this first scan, and higher is
                // again preferred over lower.
                if (candidate.value <= medium.value) {
                  val value = candidate.value
                  if (value < requested) {
                    if (lower == null || value > lower.value) {
                      lower = candidate
                    }
                  } else {
                    if (value <= requested) {
                      lower = candidate
                      higher = lower
                      break
                    }
                    if (higher == null || value < higher.value) {
                      higher = candidate
                    }
                  }
                }
              }
              if (higher != null) {
                lower = higher
              }
              matched = ArrayList(candidates.size)
              for (index in 0 until candidates.size) {
                val font = candidates.get(index)
                if ((font as ResourceFontModel).weight == lower) {
                  matched.add(font)
                }
              }
              // If no candidate at or below MEDIUM matched, a second scan runs over candidates at
              // or above MEDIUM with the same preference for the heavier side.
              if (matched.isEmpty()) {
                val lowerBound = FontWeightModel.MEDIUM
                var below: FontWeightModel? = null
                var above: FontWeightModel? = null
                for (index in 0 until candidates.size) {
                  val candidate = (candidates.get(index) as ResourceFontModel).weight
                  if (lowerBound == null || candidate.value >= lowerBound.value) {
                    val value = candidate.value
                    if (value < requested) {
                      if (below == null || value > below.value) {
                        below = candidate
                      }
                    } else {
                      if (value <= requested) {
                        below = candidate
                        above = below
                        break
                      }
                      if (above == null || value < above.value) {
                        above = candidate
                      }
                    }
                  }
                }
                if (above != null) {
                  below = above
                }
                matched = ArrayList(candidates.size)
                for (index in 0 until candidates.size) {
                  val font = candidates.get(index)
                  if ((font as ResourceFontModel).weight == below) {
                    matched.add(font)
                  }
                }
              }
            }
          }
        }
        val cache = adapter.asyncCache
        val pair: Pair<List<*>?, Any?>
        // Only the first matched font is used. Its loaded typeface is looked up in resultCache
        // first, then permanentCache, under the cache lock.
        if (matched.size > 0) {
          val font = matched.get(0) as ResourceFontModel
          var typeface: Any?
          val cached = synchronized(cache.lock) {
            val key = FontCacheKey(font)
            (cache.resultCache.get(key) as CachedFont?) ?: (cache.permanentCache.get(key) as CachedFont?)
          }
          if (cached != null) {
            typeface = cached.result
          } else {
            // Loading runs outside the lock, so concurrent misses for the same font can each load
            // it. Any exception is rethrown as IllegalStateException naming the font.
            typeface = try {
              val context = platformLoader.context
              if (font is ResourceFontModel) {
                val loaded = FontResources.loadFont(context, font.resId)!!
                val settings = font.variationSettings
                // Variation settings are applied only on API 26 and above; older versions use the
                // loaded typeface as is.
                if (Build.VERSION.SDK_INT >= 26) {
                  TypefaceVariations.applySettings(loaded, settings, context)
                } else {
                  loaded
                }
              } else {
                null
              }
            } catch (e: Exception) {
              throw IllegalStateException("Unable to load font " + font, e)
            }
            val key = FontCacheKey(font)
            // A successful load goes to resultCache. A null load is stored in permanentCache as
            // CachedFont(null), so a later hit yields null and throws below.
            synchronized(cache.lock) {
              if (typeface == null) {
                cache.permanentCache.put(key, CachedFont(null))
              } else {
                cache.resultCache.put(key, CachedFont(typeface))
              }
            }
          }
          if (typeface == null) {
            throw IllegalStateException("Unable to load font " + font)
          }
          // Synthesis fills gaps between the chosen font and the requested weight and style.
          pair = Pair(null, BrushSupport.synthesizeTypeface(typographRequest.fontSynthesis, typeface, font, typographRequest.fontWeight, typographRequest.fontStyle))
        } else {
          // When no font matched, the resolver's default typeface callback decides the result.
          pair = Pair(null, defaultTypeface.invoke(typographRequest))
        }
        val loadedFonts = pair.component1()
        val result = pair.component2()
        // A null font list means the result is final and immutable. Otherwise an async load is
        // started undispatched and its handle is returned.
        if (loadedFonts == null) {
          res = ImmutableTypefaceResult(result, true)
        } else {
          val asyncLoad = AsyncFontLoad(loadedFonts, result, typographRequest, adapter.asyncCache, requestOwnerCache, platformLoader)
          adapter.scope.launchTask(start = StartMode.UNDISPATCHED, block = FontLoadTask(asyncLoad, null, 8))
          res = AsyncTypefaceResult(asyncLoad)
        }
      }
      // Fallback for non-list families or a null res. A null or default family gives the platform
      // default, a generic family gives a named typeface, and anything else throws "Could not load
      // font".
      res ?: run {
        val fallbackRequest = argument as TypefaceRequest
        val typefaces = resolver.platformAdapter.delegate as PlatformTypefaces
        val fallbackFamily = fallbackRequest.fontFamily
        val fallbackStyle = fallbackRequest.fontStyle
        val fallbackWeight = fallbackRequest.fontWeight
        val fallback: ImmutableTypefaceResult?
        if (fallbackFamily == null || fallbackFamily is DefaultFamily) {
          fallback = ImmutableTypefaceResult(typefaces.createDefault(fallbackStyle, fallbackWeight), true)
        } else if (fallbackFamily is GenericFamily) {
          fallback = ImmutableTypefaceResult(typefaces.createNamed(fallbackFamily, fallbackWeight, fallbackStyle), true)
        } else {
          fallback = null
        }
        if (fallback == null) {
          throw IllegalStateException("Could not load font")
        }
        fallback
      }
    }
    19 -> run {
      val processing = target as ListenerHost
      val request = argument as HostListener
      // The listener is added before active is set, and the returned DisposeAction(2, …) carries
      // the same host and listener.
      processing.listeners.add(request)
      processing.active.setValue(true)
      DisposeAction(2, processing, request)
    }
    20 -> run {
      val registry = target as AwaiterRegistry
      val awaiter = argument as RegistryAwaiter
      // The awaiter is removed while holding the registry lock.
      synchronized(registry.lock) {
        registry.awaiters.remove(awaiter)
      }
      Unit
    }
    21 -> run {
      val aggName = arg0 as SimpleName
      val module = argument as JavaMemberScope
      val name = target as SimpleFunctionModel
      when {
        // When the captured function already has the requested name, a single-element list of it
        // is returned. Otherwise the scope's own methods come first, followed by supertype
        // methods.
        name.getName() == aggName -> run {
          listOf(name)
        }
        else -> {
          JavaMemberScope.searchOwnMethods(module, aggName).plus(JavaMemberScope.searchSupertypeMethods(module, aggName))
        }
      }
    }
    22 -> run {
      val name = arg0 as SimpleName
      val context = argument as JavaResolverContext
      val module = target as JavaMemberScope
      val owner = module.ownerClass
      var result: Any? = null
      // Lookup order is declared nested classes, then generated nested classes, then enum entry
      // fields. The first set containing the name decides, and null is returned if the matching
      // path finds nothing.
      if ((module.nestedClassNames.invoke() as Set<*>).contains(name)) {
        val ownerThis = context.components.javaClassFinder
        // The owner must have a class id; !! throws otherwise.
        val ownerThat = DescriptorIds.classIdOf(owner)!!
        val aggClassId = ownerThat.createNested(name)
        val aggClassInfo = ownerThis.findJavaClass(ClassRequest(aggClassId, module.sourceClass, 2))
        if (aggClassInfo != null) {
          result = LazyJavaClassModel(context, owner, aggClassInfo, null)
        }
      } else if ((module.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
        val generated = buildList<Any?> {
          context.components.syntheticParts.generateNestedClasses(context, owner, name, this)
        }
        val size = generated.size
        if (size != 0) {
          // More than one generated class with the same name is rejected with an exception;
          // exactly one is returned, and none leaves the result null.
          if (size != 1) {
            throw IllegalStateException(("Multiple classes with same name are generated: " + generated).toString())
          }
          result = generated.single()
        }
      } else {
        val classInfoMap = (module.enumEntryFields.invoke() as Map<*, *>).get(name) as JavaEnumField?
        if (classInfoMap != null) {
          val context_ = context.components
          // Entry names are computed lazily through the storage manager, not on every lookup.
          val entryNames = (context_.storageManager as LockedStorage).createLazyValue(ScopeLambda(module, 2))
          result = EnumEntryClassFactory.create(context_.storageManager, module.ownerClass, name, entryNames, BrushSupport.resolveAnnotations(context, classInfoMap), context_.sourceFactory.sourceOf(classInfoMap))
        }
      }
      result
    }
    23 -> run {
      val request = arg0 as ClassLookupRequest
      val typifiedWith = argument as JavaResolverContext
      val ownerType = typifiedWith.components
      val owner = target as JavaPackageScope
      val packageFragment = owner.packageFragment
      val ownerThat = ClassIdentifier(packageFragment.fqName, request.name)
      // When the request already carries a Java class, it is loaded by its qualified name through
      // the locator's class loader. Otherwise the locator is asked for the class id in this
      // package.
      var sourceClass = request.javaClass
      val found: FoundKotlinClass?
      if (sourceClass != null) {
        val javaClassFinder = ownerType.kotlinClassLocator
        val metadataVersion = JavaPackageScope.metadataVersionOf(owner)
        val loaded = BrushSupport.loadClassOrNull(javaClassFinder.classLoader as ClassLoader, sourceClass.getFqName().asText())
        if (loaded != null) {
          val reflectClass = ReflectClassFactory.create(loaded)
          found = if (reflectClass != null) FoundKotlinClass(reflectClass) else null
        } else {
          found = null
        }
      } else {
        found = ownerType.kotlinClassLocator.findKotlinClass(ownerThat, JavaPackageScope.metadataVersionOf(owner))
      }
      val kotlinClass = found?.kotlinClass as ReflectKotlinClassModel?
      val classId = if (kotlinClass != null) ReflectClassIds.classIdOf(kotlinClass.reflectedClass) else null
      var result: Any? = null
      // Deserialization is attempted only when no class id was found, or when the id is top-level
      // and not local; nested or local ids leave the result null.
      if (classId == null || classId.relativeName.parent().isRoot() && !classId.isLocal) {
        var lookup: KotlinClassLookupResult = NotFoundResult.instance
        if (kotlinClass != null) {
          // Only the CLASS header kind is deserialized. Every other kind is treated as synthetic,
          // which leaves the result null.
          if (kotlinClass.classHeader.kind == KotlinHeaderKind.CLASS) {
            val deserialization = owner.context.components.deserialization
            val classData = deserialization.readClassData(kotlinClass)
            val descriptor = if (classData == null) null else deserialization.getComponents().classDeserializer.deserialize(ReflectClassIds.classIdOf(kotlinClass.reflectedClass), classData)
            if (descriptor != null) {
              lookup = FoundClassResult(descriptor)
            }
          } else {
            lookup = SyntheticClassResult.instance
          }
        }
        if (lookup is FoundClassResult) {
          result = lookup.descriptor
        } else if (lookup !is SyntheticClassResult) {
          if (lookup !is NotFoundResult) {
            // Any lookup type other than the three handled ones throws UnmatchedBranchException.
            throw UnmatchedBranchException(0)
          }
          if (sourceClass == null) {
            sourceClass = ownerType.javaClassFinder.findJavaClass(ClassRequest(ownerThat, null, 4))
          }
          if (SourceKind.BINARY == null) {
            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
              .append(sourceClass).append("\nClassId: ").append(ownerThat)
              .append("\nfindKotlinClass(JavaClass) = ")
            val locator = ownerType.kotlinClassLocator
            val version = JavaPackageScope.metadataVersionOf(owner)
            val loadedClass = BrushSupport.loadClassOrNull(locator.classLoader as ClassLoader, sourceClass.getFqName().asText())
            var byJavaClass: FoundKotlinClass? = null
            if (loadedClass != null) {
              val reflectClass = ReflectClassFactory.create(loadedClass)
              if (reflectClass != null) {
                byJavaClass = FoundKotlinClass(reflectClass)
              }
            }
            val message = builder.append(if (byJavaClass != null) byJavaClass.kotlinClass as ReflectKotlinClassModel? else result)
              .append("\nfindKotlinClass(ClassId) = ").append(KotlinClassFinders.findKotlinClassResult(ownerType.kotlinClassLocator, ownerThat, JavaPackageScope.metadataVersionOf(owner)))
              .append('\n').toString()
            throw IllegalStateException(message)
          }
          // A Java class becomes a lazy class model only when its qualified name's parent is
          // exactly this package. A null class or root name leaves the result null.
          val fqName = sourceClass?.getFqName()
          if (fqName != null && !fqName.isRoot() && fqName.parent() == packageFragment.fqName) {
            result = LazyJavaClassModel(typifiedWith, packageFragment, sourceClass, null)
          }
        }
      }
      result
    }
    24 -> run {
      val screen = arg0 as PropertyValues
      // Nothing is written when the matcher returns null. Otherwise each matched key gets its
      // provider's packed value, or 0L when there is no provider.
      val entries = EntryMatcher.match(target as List<*>, (argument as EntryScope).entries)
      if (entries != null) {
        for (index in 0 until entries.size) {
          val entry = entries.get(index) as Pair<*, *>
          val key = entry.component1() as PropertyKey
          val valueProvider = entry.component2() as (() -> Any?)?
          screen.setPacked(key, if (valueProvider != null) (valueProvider.invoke() as PackedValue).packed else 0L)
        }
      }
      Unit
    }
    25 -> run {
      val input = arg0 as NavOptionsModel
      val aggDit = argument as NavControllerModel
      val processPlan = NavBuilderLambdas.animations
      val dir = AnimationSpec()
      // Enter and exit start at -1, so any value the animations lambda leaves unset is copied to
      // the builder as -1.
      dir.enter = -1
      dir.exit = -1
      processPlan.invoke(dir)
      val statusDit = input.builder
      statusDit.enterAnim = dir.enter
      statusDit.exitAnim = dir.exit
      val destination = target as DestinationModel
      if (destination is GraphModel) {
        // pop up to the graph's start destination unless the destination lies on the current path
        val iterator = SequenceBuilders.generate(destination, HierarchySteps.parent).iterator()
        // The walk goes up the destination's parents. Meeting the current destination's parent
        // stops it without a pop-up; reaching the end sets popUpTo.
        while (true) {
          if (!iterator.hasNext()) {
            // error throws IllegalStateException when no graph has been set.
            val regionsPlan = aggDit.graph ?: error("You must call setGraph() before calling getGraph()")
            // From the graph's start node, start destinations are followed down to the last one,
            // and that id becomes the pop-up target.
            val url = (SequenceSupport.last(SequenceBuilders.generate(regionsPlan.findNode(regionsPlan.startId, true), HierarchySteps.startDestination)) as DestinationModel).id
            val effectClear = NavBuilderLambdas.popUpToOptions
            input.popUpToId = url
            val area = PopUpToSpec()
            effectClear.invoke(area)
            // Inclusiveness comes from whatever the pop-up options lambda set on the PopUpToSpec.
            input.popUpToInclusive = area.inclusive
            break
          }
          val node = iterator.next() as DestinationModel
          val current = aggDit.getCurrentDestination()
          if (node == current?.parent) {
            break
          }
        }
      }
      Unit
    }
    26 -> run {
      val check = arg0 as BackStackEntryModel
      val entry = target as NavigatorModel
      val destination = check.destination
      // A null destination, or a navigator that returns null, yields null.
      if (destination != null) {
        val navigated = entry.navigate(destination, check.getArguments(), argument as NavOptionsSpec?)
        if (navigated != null) {
          // Navigating to the same destination reuses the existing entry. Otherwise a new entry is
          // built with default arguments merged in, the host lifecycle state and the view model
          // store owner.
          if (navigated == destination) {
            return@run check
          }
          val state = entry.getState()
          val bundle = navigated.addDefaultArguments(check.getArguments())
          val controller = state.controller
          return@run EntryFactory.create(controller.context, navigated, bundle, controller.getHostLifecycleState(), controller.viewModelStoreOwner)
        }
      }
      null
    }
    27 -> run {
      var exceptCause = arg0 as Throwable?
      val context = target as ComposerRunner
      var cause = argument as Throwable?
      synchronized(context.lock) {
        if (cause != null) {
          if (exceptCause != null) {
            if (exceptCause is CancellationException) {
              exceptCause = null
            }
            if (exceptCause != null) {
              Throwables.attachSuppressed(cause, exceptCause)
            }
          }
        } else {
          cause = null
        }
        context.closeCause = cause
        // State moves to ShutDown only after closeCause is recorded.
        context.state.update(ComposerState.ShutDown)
      }
      Unit
    }
    28 -> run {
      (target as ResultSink).accept(arg0)
      val listener = argument as ResultListener?
      listener?.onResult(arg0)
      Unit
    }
    else -> run {
      val ui = arg0 as DragDelta
      val host = target as ScrollHost
      val orientation = argument as ScrollingState
      val pointHorizontal = ui.offset
      // Orientation selects the argument passed to OffsetAxes.keepAxis: Horizontal uses 1 and
      // every other orientation uses 2.
      val closestPointY = when (orientation.orientation) {
        ScrollOrientation.Horizontal -> OffsetAxes.keepAxis(1, pointHorizontal)
        else -> OffsetAxes.keepAxis(2, pointHorizontal)
      }
      val state = host.state
      state.scrollSource = 1
      val navAccessor = state.overscroll
      // While the scroll animator is running or active and an overscroll handler exists, the delta
      // goes through overscroll. Otherwise it is scrolled directly on the dispatch scope.
      if (navAccessor != null && (state.scrollAnimator.isRunning() || state.scrollAnimator.isActive())) {
        navAccessor.applyToScroll(closestPointY, state.scrollSource, state.scrollCallback)
      } else {
        ScrollingState.performScroll(state, state.dispatchScope, closestPointY, 1)
      }
      Unit
    }
  }
}
