/*
 * Routes clicks from several screens through one View.OnClickListener, choosing the behaviour by
 * the integer tag and casting wrapper and function to the concrete types that tag expects. A tag
 * paired with the wrong objects fails with a ClassCastException, and any tag not handled here
 * makes the click do nothing. Tags 0, 2, 3 and 4 move a single selection within an adapter, redraw
 * the old and new rows, post a DirectStoreClickEvent and then call the adapter's onItemClick. Tag
 * 10 closes the pairing dialog and passes on the entered text. Tag 11 applies the chosen language
 * and leaves the screen. Tag 13 only reports the clicked item.
 */
package unnamed

import android.content.Intent
import android.view.View
import co.solvaza.lgremote.databinding.AlertDialogInputBinding
import co.solvaza.lgremote.management.DirectStoreClickEvent
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.language.SelectLanguageActivity
import co.solvaza.lgremote.views.onboard.OnboardActivity
import co.solvaza.lgremote.views.onboard.nativeads.OnboardNativeAdsActivity
import co.solvaza.library.objects.SkuInfo

class ClickHandler2(val tag:Int,val wrapper:Any,val function: Any):View.OnClickListener {
    override fun onClick(v: View) {
        when(tag){
            0->{
                val holder=wrapper as CategoryViewHolder
                val adapter=function as SkuAdapter
                val bindingAdapterPosition = holder.adapterPosition
                // -1 is RecyclerView's NO_POSITION, returned while the holder is unbound or a
                // layout is pending, so the click is ignored instead of indexing items with -1.
                if (bindingAdapterPosition == -1) {
                    return
                }

                // The old index is saved before it is overwritten so both rows can be redrawn. For
                // example, with row 2 selected and a click on row 5, selectedPosition becomes 5
                // and rows 2 and 5 are notified. With nothing selected yet (-1), only row 5 is
                // notified.
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = bindingAdapterPosition
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition)
                }
                if (adapter.selectedPosition != -1) {
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                // A hard cast, so an element that is not a SkuInfo throws here, before the event
                // is posted or the callback runs.
                val item = adapter.items[bindingAdapterPosition] as SkuInfo
                adapter.eventBus.post(DirectStoreClickEvent())
                adapter.onItemClick?.invoke(bindingAdapterPosition, item)

            }
            2->{
                val holder=wrapper as CategoryViewHolder
                val adapter=function as DirectStoreAdapter
                val bindingAdapterPosition = holder.adapterPosition
                if (bindingAdapterPosition == -1) {
                    return
                }
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = bindingAdapterPosition
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition)
                }
                if (adapter.selectedPosition != -1){
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                adapter.eventBus.post(DirectStoreClickEvent())
                // Unlike tags 0, 3 and 4, an out-of-range index or a null element is tolerated
                // here. The event has already been posted, but onItemClick is skipped.
                adapter.items.getOrNull(bindingAdapterPosition).let{
                    (it as SkuInfo?)?.let { item ->
                        adapter.onItemClick?.invoke(bindingAdapterPosition, item)
                    }
                }

            }
            3->{
                val holder=wrapper as SkuViewHolder3
                val adapter=function as SkuGridAdapter
                val bindingAdapterPosition = holder.adapterPosition
                if (bindingAdapterPosition == -1) {
                    return
                }

                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = bindingAdapterPosition
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition)
                }
                if (adapter.selectedPosition != -1){
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                val item = adapter.items[bindingAdapterPosition] as SkuInfo
                adapter.eventBus.post(DirectStoreClickEvent())
                adapter.onItemClick?.invoke(bindingAdapterPosition, item)
            }
            4->{
                val holder=wrapper as SkuViewHolder3
                val adapter=function as SkuPagerAdapter
                val bindingAdapterPosition = holder.adapterPosition
                if (bindingAdapterPosition == -1) {
                    return
                }
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = bindingAdapterPosition
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition)
                }
                if (adapter.selectedPosition != -1){
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                val item = adapter.items[bindingAdapterPosition] as SkuInfo
                adapter.eventBus.post(DirectStoreClickEvent())
                adapter.onItemClick?.invoke(bindingAdapterPosition, item)
            }
            10->{
                val holder=wrapper as PairingCodeDialogFragment
                val binding = function as AlertDialogInputBinding
                // The trim predicate removes leading and trailing characters up to the space
                // character, so "  1234\n" is passed on as "1234". The callback runs only if the
                // hosting activity implements ResultCallback.
                holder.hideKeyboard()
                (holder.activity as? ResultCallback)?.onError(
                    binding.passcodeEdt.text.toString().trim { it <= ' ' }
                )
                // Allowing state loss lets the dismissal go ahead even after the host has saved
                // its instance state.
                holder.dismissAllowingStateLoss()
            }
            11->{
                val holder=wrapper as SelectLanguageActivity
                val adapter=function as SelectLanguageActivity.Source2
                // The count is reset to zero before the language is applied and before either
                // navigation branch runs.
                holder.adsState.value.count=0
                holder.applySelectedLanguage()
                when(adapter){
                    SelectLanguageActivity.Source2.SPLASH->{
                        // The first onboarding screen is chosen from the second value of the
                        // ONBOARD_NATIVE_ADS pair. If reading it throws, the exception is logged
                        // and the native-ads variant is used.
                        val adClass = try {
                            if (ConfigDefaults.ONBOARD_NATIVE_ADS.second) OnboardNativeAdsActivity::class.java
                            else OnboardActivity::class.java
                        } catch (e: Exception) {
                            DebugLogger.logException(e)
                            OnboardNativeAdsActivity::class.java
                        }
                        holder.startActivity(Intent(holder, adClass))
                        // finishAffinity closes this activity and those below it in the same task,
                        // so Back from onboarding does not return to language selection.
                        holder.finishAffinity()
                    }

                    SelectLanguageActivity.Source2.SETTING->{
                        // Opened from settings, the screen simply closes and returns to the
                        // caller.
                        holder.finish()
                    }
                }

            }
            13->{
                val holder=wrapper as SkuCardViewHolder
                val adapter=function as ListStoreAdapter
                val bindingAdapterPosition = holder.adapterPosition
                // No selection is changed and no event is posted. Only the callback runs, and only
                // when the holder has a valid position.
                if (bindingAdapterPosition != -1) {
                    val item = adapter.items[bindingAdapterPosition] as SkuInfo
                    adapter.onItemClick?.invoke(bindingAdapterPosition, item)
                }
            }
        }
    }
}
