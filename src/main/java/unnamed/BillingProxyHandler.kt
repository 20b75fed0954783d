/*
 * Acts as the handler behind dynamic proxies, in one of three modes fixed by the constructor used.
 * Modes 0 and 1 intercept a single listener callback. They turn each returned item into JSON
 * through a converter held by the BillingClientWrapper, store it in that class's shared caches by
 * productId, then run the supplied callback. Mode 2 sends interface calls to a MethodInvoker that
 * is built once per Method and cached in the ProxyTarget, which several threads may share.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import org.json.JSONObject

class BillingProxyHandler : InvocationHandler {
  /**
   * Selects the branch in invoke: 0 for purchase history, 1 for SKU details, 2 for generic method
   * dispatch.
   */
  private val mode: Int
  private val target: Any
  private val callback: Any

  constructor(target: BillingClientWrapper, callback: PurchaseHistoryRunnable) {
    mode = 0
    this.target = target
    this.callback = callback
  }

  constructor(target: BillingClientWrapper, callback: Runnable) {
    mode = 1
    this.target = target
    this.callback = callback
  }

  constructor(target: ProxyTarget) {
    mode = 2
    this.target = target
    this.callback = arrayOfNulls<Any>(0) // object array of empty size
  }

  override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
    when (mode) {
      0 -> {
        // Any other method called on this proxy is ignored and returns null.
        if (method.name == "onPurchaseHistoryResponse") {
          val purchases: List<*>?
          purchases = if (args == null) {
            null
          } else {
            // The list must be the second argument; anything else makes purchases null, and then
            // the callback never runs.
            args[1] as? List<*>
          }
          if (purchases == null) return null
          val target = this.target as BillingClientWrapper
          for (obj in purchases) {
            // Failures are caught per item, so a bad entry is skipped and the rest of the list is
            // still processed.
            try {
              val result = invokeMember(target.historyConverter, target.historyArgs, obj) as? String
              val json = if (result == null) {
                null
              } else {
                JSONObject(result)
              }
              if (json == null) continue

              // Cached history entries carry the app's package name; the SKU branch below adds no
              // such field.
              json.put("packageName", target.context.getPackageName())

              if (!json.has("productId")) continue

              val productId = json.getString("productId")
              // The ID is recorded both in the wrapper's own collection and in the shared cache
              // keyed by productId.
              target.productIds.add(productId)
              BillingClientWrapper.purchaseHistoryCache.put(productId, json)
            } catch (ignored: Exception) {
            }
          }

          // Runs once after the whole list is processed, even when every item was skipped.
          val cb = callback as PurchaseHistoryRunnable
          cb.run()
        }
        return null
      }

      1 -> {
        if (method.name == "onSkuDetailsResponse") {
          val skuDetailsList: List<*>?
          skuDetailsList = if (args == null) {
            null
          } else {
            args[1] as? List<*>
          }
          if (skuDetailsList == null) return null

          val target = this.target as BillingClientWrapper
          for (obj in skuDetailsList) {
            try {
              val result = invokeMember(
                target.skuDetailsConverter,
                  target.skuDetailsArgs,
                  obj
              ) as? String
              val json = if (result == null) {
                null
              } else {
                JSONObject(result)
              }
              if (json == null) continue

              if (!json.has("productId")) continue

              val productId = json.getString("productId")
              BillingClientWrapper.skuDetailsCache.put(productId, json)
            } catch (ignored: Exception) {
            }
          }

          val cb = callback as Runnable
          cb.run()
        }
        return null
      }

      else -> {
        val result: Any?

        if (method.declaringClass == Object::class.java) {
          result = if (args == null) {
            method.invoke(this)
          } else {
            method.invoke(this, *args)
          }
        } else {
          // A call with no arguments gets the empty array stored at construction instead of null.
          val callArgs = args ?: callback as Array<Any?>
          val filters = ProxyFiltersHolder.instance

          // Methods matched by the shared filters bypass the invoker cache entirely.
          if (filters.matches(method)) {
            result = filters.invokeDirect(proxy, method, callArgs)
          } else {
            val proxyTarget = target as ProxyTarget
            var invoker: MethodInvoker? = null
            // Each cache entry holds either a finished MethodInvoker or a plain lock object that
            // marks one under construction. The loop repeats until it reads a MethodInvoker.
            while (invoker == null) {
              val cached = proxyTarget.methodCache.get(method)
              if (cached is MethodInvoker) {
                invoker = cached
              } else {
                var lock = cached
                if (lock == null) {
                  val newLock = Any()
                  // The new lock is held before it is published, so any thread that finds it in
                  // the cache blocks until creation finishes.
                  synchronized(newLock) {
                    lock = proxyTarget.methodCache.putIfAbsent(method, newLock)
                    if (lock == null) {
                      val created = try {
                        MethodInvoker.create(proxyTarget, method)
                      } catch (e: Throwable) {
                        // Removing the placeholder lets a later call try again, instead of waiting
                        // for an invoker that never arrives; the error is still rethrown.
                        proxyTarget.methodCache.remove(method)
                        throw e
                      }
                      proxyTarget.methodCache.put(method, created)
                      invoker = created
                    }
                  }
                }
                if (invoker == null) {
                  // Another thread is creating the invoker: wait on its lock, then read it again
                  synchronized(lock!!) {
                    // Reads null if the creating thread failed and removed its entry, which sends
                    // the loop round again.
                    invoker = proxyTarget.methodCache.get(method) as MethodInvoker?
                  }
                }
              }
            }
            // Only CallMethodInvoker instances are expected here. Each call wraps the proxy and
            // its arguments in a new ProxyCall built from the invoker's factories and converter.
            val callInvoker = invoker as CallMethodInvoker
            result = callInvoker.adapt(
              ProxyCall(callInvoker.requestFactory, proxy, callArgs, callInvoker.callFactory, callInvoker.responseConverter),
              callArgs
            )
          }
        }
        return result
      }
    }
  }
}
