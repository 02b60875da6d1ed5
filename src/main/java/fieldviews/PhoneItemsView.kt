package fieldviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ItemHeaderBinding
import com.app.shtab.R

/**
 * One phone of a phone custom field (layout_phone_items): its name, its number, edit and delete.
 */
class PhoneItemsView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ItemHeaderBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_phone_items, this, true)
}
