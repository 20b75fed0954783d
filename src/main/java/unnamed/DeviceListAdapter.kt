/*
 * Lists the given TVs vertically with one row binding each, showing the name and a status text and
 * icon. Status comes from isConnected when the row binds, so a status change shows only after a
 * rebind, such as the one updateItems triggers.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.ViewItemConnectableDeviceBinding
import com.connectsdk.device.ConnectableDevice

/**
 * The rows of the device list: each TV's name and whether it is connected. A tap hands
 * (position, device) to itemClickListener.
 */
class DeviceListAdapter(
    val context: Context,
    private val devices: ArrayList<ConnectableDevice>,
) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {
    /**
     * This does nothing until the screen sets its own handler.
     */
    var itemClickListener: (Int, ConnectableDevice) -> Unit = { _, _ -> }

    class DeviceViewHolder(val binding: ViewItemConnectableDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = this
    }

    fun updateItems(items: List<ConnectableDevice>) {
        // The items are copied before clear, so passing the adapter's own list (the one the
        // constructor took) does not empty it.
        val newItems = ArrayList(items)
        // The constructor's list is changed in place, so its owner sees the new contents as well.
        devices.clear()
        devices.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(ViewItemConnectableDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        val connected = device.isConnected
        holder.binding.deviceNameTxt.text = device.friendlyName
        holder.binding.deviceConnectionStatusTxt.setText(if (connected) R.string.connected else R.string.not_connected)
        holder.binding.connectedImg.visibility = if (connected) View.VISIBLE else View.INVISIBLE
        // The tap reads adapterPosition at click time, not at bind time. A row that moved since
        // binding reports its current place, and a removed row reports -1 (NO_POSITION).
        holder.binding.root.onClick = { itemClickListener(holder.adapterPosition, device) }
    }

    override fun getItemCount(): Int = devices.size
}
