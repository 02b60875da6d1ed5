/*
 * Shows a task's custom fields in a RecyclerView, with one view holder class per field kind. The
 * list diffs fields by id and content, and each field's numeric fieldType selects the holder to
 * inflate. Holders get the adapter's CustomFieldListener when they are created. User actions go
 * back through that listener: clicks, removals, menu picks, and debounced text or number edits
 * wrapped in TaskDetailsViewModel.FieldUpdate objects. Holders that start a coroutine in bind keep
 * its Job and cancel it in unbind, and the adapter calls unbind when a view is recycled.
 */
package com.app.shtab.ui.main.tasks.details.customfields

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding as SimpleBinding
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import com.app.shtab.domain.models.task.type.customfiled.Date
import com.app.shtab.ui.custom.AvatarView
import com.app.shtab.ui.custom.CustomFieldViewFactory
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.utils.CurrencyEditText
import com.app.shtab.utils.attachedScope
import com.app.shtab.utils.getBindingContext
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.setDebouncedClickListener
import com.app.shtab.utils.textChanges
import app.binding.AbstractCustomFieldBinding
import app.binding.BaseAddItemBinding
import app.binding.ContentBinding
import app.binding.CurrencyFieldBaseBinding
import app.binding.CustomFieldAddBinding
import app.binding.CustomFieldBaseBinding
import app.binding.CustomFieldBaseBinding2
import app.binding.CustomFieldContainerBinding
import app.binding.CustomFieldTitleBinding2
import app.binding.LinearLayoutBaseBinding as CustomFieldsLabelsPopupBinding
import app.binding.FormBaseBinding
import app.binding.TaskCustomFieldBinding as LayoutCustomDurationBinding
import app.binding.CustomFieldTitleBinding3 as LayoutCustomFilesBinding
import app.customfield.CostField as FieldCost
import app.customfield.DurationField as FieldDuration
import app.customfield.EmailField as FieldEmail
import app.customfield.FileField as FieldFile
import app.customfield.LinkField as FieldLink
import app.customfield.MenuField as FieldMenu
import app.customfield.NumberField as FieldNumber
import app.customfield.PhoneField as FieldPhone
import app.customfield.TextField as FieldText
import app.customfield.UserCustomField as FieldUser
import tasks2.CustomFieldListener
import com.app.shtab.ui.main.tasks.details.customfields.CustomFieldViewHolder
import fieldviews.PhoneItemsView
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import links.ClickableMovementMethod
import app.logging.Logger
import app.model.status.Value as TaskValue

class CustomFieldsAdapter(
    val listener: CustomFieldListener
) : ListAdapter<BaseCustomField, RecyclerView.ViewHolder>(DIFF) {
    companion object {
        /**
         * A row counts as the same field when the ids match. It is redrawn when the field no
         * longer equals its old value, and the list then calls onBindViewHolder again for that
         * position.
         */
        val DIFF: DiffUtil.ItemCallback<BaseCustomField> =
            object : DiffUtil.ItemCallback<BaseCustomField>() {
                override fun areItemsTheSame(
                    oldItem: BaseCustomField,
                    newItem: BaseCustomField
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: BaseCustomField,
                    newItem: BaseCustomField
                ): Boolean {
                    return oldItem == newItem
                }

            }
    }

    /**
     * The field's own type number is the view type, so it must be one of the values 1 to 11
     * handled in onCreateViewHolder, or creating the holder throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.fieldType
    }

    /**
     * The holder created for this item's fieldType is cast to a holder of the base field type, so
     * bind receives the concrete field that the matching holder expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CustomFieldViewHolder<BaseCustomField>).bind(item!!)
    }

    /**
     * Each branch pairs a field kind with its holder and layout binding. For example, type 5
     * inflates CurrencyFieldBaseBinding for a NumberHolderCustomField. Any other number ends in an
     * exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // view types are the field kinds reported by BaseCustomField.fieldType
        val holder = when(viewType){
             1 -> {
                 PhoneHolderCustomField(BaseAddItemBinding.inflate(
                     inflater,
                     parent,
                     false
                 ))
             }
            2 -> {
                TextHolderCustomField(FormBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            3 -> {
                UserHolderCustomField(CustomFieldBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            4 -> {
                MenuHolderCustomField(CustomFieldAddBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            5 -> {
                NumberHolderCustomField(CurrencyFieldBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            6 -> {
                DateHolderCustomField(CustomFieldBaseBinding2.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            7 -> {
                FilesHolderCustomField(LayoutCustomFilesBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            8 -> {
                DurationHolderCustomField(LayoutCustomDurationBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            9 -> {
                LinkHolderCustomField(AbstractCustomFieldBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            10 -> {
                EmailHolderCustomField(CustomFieldContainerBinding.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            11 -> {
                CostHolderCustomField(CustomFieldTitleBinding2.inflate(
                    inflater,
                    parent,
                    false
                ))
            }
            else -> throw Exception("unsupported view type")
        }
        // The listener is set once here, before any bind, so the closures created in every later
        // bind can reach it through the holder.
        holder.listener = listener
        return holder
    }

    /**
     * Recycled holders cancel their work here. In the holders shown, only the text and number
     * holders override unbind, to stop their edit flows.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

        (holder as CustomFieldViewHolder<*>).unbind()
    }

    /** Shows these fields, as the section hands them over. */
    fun setItems(items: List<BaseCustomField>) = submitList(items)


    /**
     * Shows the stored date when there is one and the add button when there is not. The button,
     * the date text and the title all open the same edit action.
     */
    class DateHolderCustomField(val binding: CustomFieldBaseBinding2): CustomFieldViewHolder<Date>(binding){
        override fun bind(item: Date) {
            val field = item
            super.bind(field)
            // A single handler shared by three views, so each of them reports the same field and
            // item id, with no update attached.
            val editClick: (View) -> Unit = {
                listener?.onFieldClick(field, field.getItemId(), null)
            }

            binding.addItem.setDebouncedClickListener(editClick)
            binding.date.setDebouncedClickListener(editClick)
            binding.title.setDebouncedClickListener(editClick)
            // Exactly one of the date text and the add button is visible, which keeps a recycled
            // row from showing both.
            if(field.formattedDate != null){
                binding.date.visibility = View.VISIBLE
                binding.date.text = field.formattedDate
                binding.addItem.visibility = View.GONE
            }else{
                binding.date.visibility = View.GONE
                binding.addItem.visibility = View.VISIBLE
            }

        }

    }

    /**
     * The file and duration holders declare no bind or unbind of their own, so these fields are
     * drawn only by the base holder.
     */
    class FilesHolderCustomField(binding: SimpleBinding): CustomFieldViewHolder<FieldFile>(binding)
    class DurationHolderCustomField(binding: SimpleBinding): CustomFieldViewHolder<FieldDuration>(binding)
    /**
     * The cost field is drawn entirely by the title view's bindCustomField.
     */
    class CostHolderCustomField(val binding: CustomFieldTitleBinding2): CustomFieldViewHolder<FieldCost>(binding){
        override fun bind(item: FieldCost) {
            val field = item
            super.bind(field)
            binding.titleView.bindCustomField(field)
        }
    }
    /**
     * Lets the user type a text value and sends it to the listener after typing pauses. job holds
     * the collection started by the latest bind.
     */
    class TextHolderCustomField(val binding: FormBaseBinding): CustomFieldViewHolder<FieldText>(binding) {
        var job: Job? = null
        init {

            // Set once per holder rather than on each bind. Tapping the add button swaps it for
            // the input without saving anything.
            binding.addItem.setDebouncedClickListener {
                binding.addItem.visibility = View.GONE
                binding.inputLayout.visibility = View.VISIBLE
            }

        }
         override fun bind(item: FieldText) {
             val field = item
             super.bind(field)
            // A blank value shows only the add button. Any other value shows the input with the
            // text already filled in.
            if(field.value.text.isBlank()){
                binding.inputLayout.visibility = View.GONE
                binding.addItem.visibility = View.VISIBLE
            }else{
                binding.inputLayout.visibility = View.VISIBLE
                binding.addItem.visibility = View.GONE
            }
            binding.etMessage.setText(field.value.text)
            // The first value of the flow is dropped, so only later edits are sent. Blank text is
            // filtered out, so clearing the box never produces an update. The 500 ms debounce
            // sends one TextUpdate per pause: typing "a", "ab", "abc" quickly sends only "abc".
            val flow = binding.etMessage.textChanges()
                .drop(1)
                .filterNotNull()
                .filter {
                    !it.isBlank()
                }
                .map {
                    it.toString()
                }
                .debounce(500)
                .onEach { text ->
                    val update = TaskDetailsViewModel.FieldUpdate.TextUpdate(field.id, field.value.id, text)
                    listener?.onFieldClick(field, field.value.id, update)
                    Logger.debug("edit $text")
                }
            // The collection runs in the root view's attached scope, and the Job is kept so unbind
            // can cancel it when the row is recycled.
            job = flow.launchIn(binding.root.attachedScope)
        }

        /**
         * Stops the edit flow so a recycled row no longer sends updates for the field it showed
         * before.
         */
        override fun unbind() {
            job?.cancel()
        }
    }

    /**
     * Shows the chosen menu values as chips and offers the remaining templates in a dropdown
     * popup. popupWindow keeps the popup opened last so the next tap can dismiss it first.
     */
    class MenuHolderCustomField(val binding: CustomFieldAddBinding): CustomFieldViewHolder<FieldMenu>(binding){
        var popupWindow: PopupWindow? = null



        override fun bind(item: FieldMenu) {
            val field = item
            super.bind(field)
            // Chip views are built once per bind for every template, and each view's tag holds its
            // template value for the click handler to read back.
            val popupItems = field.templates.map {
                val view  = CustomFieldViewFactory.create(binding.root.context, it.value, it.color, it.color, false)
                view.tag = it
                view
            }
            binding.addItem.visibility = if(field.templates.isEmpty()) View.GONE else View.VISIBLE

            // The add listener is attached only when there are templates. When there are none, the
            // add button is hidden anyway.
            if(popupItems.isNotEmpty()){
                binding.addItem.setDebouncedClickListener {
                    popupWindow?.dismiss()

                    val context = binding.getBindingContext()
                    val anchor = binding.addItem
                    val onItemSelected: (TaskValue) -> Unit = { selectedItem ->
                        val update = TaskDetailsViewModel.FieldUpdate.MenuUpdate(field.id, selectedItem.id)
                        listener?.onFieldItemSelected(update)
                    }

                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val bnd = CustomFieldsLabelsPopupBinding.inflate(inflater, null, false)

                    val popupView = bnd.root
                    val window = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Choosing an item reports a MenuUpdate with that value's id, removes the
                    // item's view from the popup, and closes the popup once the last item is gone.
                    popupItems.forEach { itemView ->
                        itemView.setDebouncedClickListener {
                            val selectedItem = itemView.tag as TaskValue
                            onItemSelected(selectedItem)
                            bnd.container.removeView(itemView)
                            if(bnd.container.childCount == 0){
                                window.dismiss()
                            }
                        }
                        // A view can have only one parent, so these shared views must be detached
                        // before another popup can add them.
                        bnd.container.addView(itemView)
                    }
                    window.apply {
                        // The 2 dp elevation is converted to pixels with the system density. At
                        // density 3.0 this gives 6 px.
                        elevation = 2 * Resources.getSystem().displayMetrics.density
                        isOutsideTouchable = true
                        isFocusable = true
                        showAsDropDown(anchor)
                        setBackgroundDrawable(ColorDrawable(context.getColor(R.color.transparent)))
                        // items are reused by the next popup, so release them from this one
                        setOnDismissListener {
                            // Emptying the container on dismiss frees the template views for the
                            // next popup. Views removed by a pick come back too, because
                            // popupItems still holds them.
                            bnd.container.removeAllViews()
                        }
                    }
                    popupWindow = window


                }
            }

            // Old chips are cleared first because the holder may be showing another field. Tapping
            // a chip reports its value's itemId through onFieldPositionChanged.
            binding.container.removeAllViews()
            field.values.forEach { value ->
                val chipView = CustomFieldViewFactory.create(binding.getBindingContext(), value.text, value.color!!, value.color!!, true)
                chipView.setDebouncedClickListener {
                    listener?.onFieldPositionChanged(field, value.itemId)
                }
                binding.container.addView(chipView)
            }

        }



    }
    /**
     * Lists each phone as a row with an optional name, a tel: link and edit and delete icons. The
     * add button reports the field through onFieldLongClick.
     */
    class PhoneHolderCustomField(val binding: BaseAddItemBinding): CustomFieldViewHolder<FieldPhone>(binding){
        override fun bind(item: FieldPhone) {
            val field = item
            super.bind(field)
            binding.container.removeAllViews()
           binding.addItem.setDebouncedClickListener {
               listener?.onFieldLongClick(field)
            }
            field.values.forEach { phone ->
                val view = PhoneItemsView(binding.root.context)
                // The name row is shown only when the name is non-null and non-empty. Otherwise it
                // is hidden so it leaves no blank line.
                view.binding.title.visibility = if(phone.name?.isNotEmpty() == true) View.VISIBLE else View.GONE
                view.binding.title.text = phone.name
                val spannableTitle: Spannable = SpannableStringBuilder(
                    phone.phone
                )
                // The URLSpan covers the whole number, from 0 to its length, with a tel: scheme.
                // For "123" the span covers all three characters and points to tel:123.
                spannableTitle.setSpan(URLSpan("tel:" + phone.phone),0,
                    phone.phone.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.binding.subtitle.text = spannableTitle
                view.binding.subtitle.movementMethod = ClickableMovementMethod(onClicked = {})

                // The edit icon reports this phone's itemId with no update attached. The delete
                // icon sends the same itemId through onFieldPositionChanged.
                view.binding.editIcon.setDebouncedClickListener {
                    listener?.onFieldClick(field, phone.itemId, null)
                }
                view.binding.deleteIcon.setDebouncedClickListener {
                    listener?.onFieldPositionChanged(field, phone.itemId)
                }

                binding.container.addView(view)

            }
        }


    }
    /**
     * Shows one row per assigned user, with an avatar, a name and a delete icon. Tapping the title
     * reports the field through onFieldLongClick.
     */
    class UserHolderCustomField(val binding: CustomFieldBaseBinding): CustomFieldViewHolder<FieldUser>(binding) {

        override fun bind(item: FieldUser) {
            val field = item
            super.bind(field)
            binding.title.setDebouncedClickListener {
                listener?.onFieldLongClick(field)
            }
            binding.container.removeAllViews()
            field.field.values.forEach { value ->
                val v = ContentBinding.inflate(LayoutInflater.from(binding.root.context), binding.container)
                // Each row is 40 dp tall with an 8 dp top margin, and both are converted to pixels
                // by dpToPx.
                v.root.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(40))
                (v.root.layoutParams as LinearLayout.LayoutParams).setMargins(0, dpToPx(8),0, 0)
                // The row's child views are cast to the concrete types they are used as, and
                // value.user is asserted non-null before the avatar is bound.
                val avatarView = v.rootContainer as AvatarView
                avatarView.bindUser(value.user!!)
                (v.headerView as TextView).text = value.user?.fullName
                (v.ivDelete as ImageView).setDebouncedClickListener {
                    listener?.onFieldPositionChanged(field, value.itemId)
                }
                binding.container.addView(v.root)
            }

        }
    }
    /**
     * Edits a numeric value in a CurrencyEditText and sends debounced NumberUpdates. job holds the
     * collection started by the latest bind.
     */
    class NumberHolderCustomField(val binding: CurrencyFieldBaseBinding): CustomFieldViewHolder<FieldNumber>(binding) {
        var job: Job? = null
        override fun bind(item: FieldNumber) {
            val field = item
            super.bind(field)
            // Listeners from an earlier bind are cleared before the text is set, so they cannot
            // report this field's value under another field. The new listener is added only after
            // setText.
            binding.currencyEdit.listeners.clear()
            Logger.debug("new number value: ${field.text}")
            binding.currencyEdit.setText(field.text, TextView.BufferType.NORMAL)

            val valueListener = NumberValueListener()


            binding.currencyEdit.listeners.add(valueListener)
            job = binding.root.attachedScope.launch {
                valueListener.valueFlow
                    .drop(1)
                    .debounce(500)
                    .collectLatest {
                        Logger.debug("update value: $it")
                        var text = ""
                        // Zero, infinite and NaN values all become an empty string, so emptying
                        // the input via onEmptied clears the field. Other values are written as
                        // plain decimals: 1.0E7 becomes "10000000" rather than exponent notation.
                        if(it != 0.0 && !it.isInfinite() && !it.isNaN()) {
                            text = BigDecimal.valueOf(it).toPlainString()
                        }
                        val update = TaskDetailsViewModel.FieldUpdate.NumberUpdate(field.id, field.itemId, text)
                        // The update goes out through onFieldClick with the field's itemId, and
                        // collectLatest drops any earlier update still in progress.
                        listener?.onFieldClick(field, field.itemId, update)
                    }
            }
        }

        /**
         * Cancels the value collection so a recycled row no longer reports numbers for the field
         * it showed before.
         */
        override fun unbind() {
            job?.cancel()
        }

        /**
         * Turns the edit box's callbacks into a StateFlow of the current number, with an emptied
         * box reported as 0.0.
         */
        class NumberValueListener : CurrencyEditText.Listener {

            /**
             * Double.MIN_VALUE is a starting value that the collector drops with drop(1). Since a
             * StateFlow emits only when the value changes, setting the same number twice sends one
             * update.
             */
            val valueFlow = MutableStateFlow(Double.MIN_VALUE)
            override fun onValueChanged(value: Double) {
                valueFlow.value = value
            }

            override fun onEmptied() {
                valueFlow.value = 0.0
            }
        }
    }

    /**
     * Renders each email as a plain, non-clickable TextView below the title. Old views are removed
     * first, since the holder may be reused for another field.
     */
    class EmailHolderCustomField(val binding: CustomFieldContainerBinding): CustomFieldViewHolder<FieldEmail>(binding){
        override fun bind(item: FieldEmail) {
           val field = item
            super.bind(field)

            binding.titleView.bindCustomField(field)
            binding.containerLayout.removeAllViews()
            field.values.forEach {
                val valueView = TextView(binding.root.context)
                valueView.text = it.value
                binding.containerLayout.addView(valueView)
            }
        }

    }

    /**
     * Renders each link's url as plain text under the title. Clearing the container first keeps a
     * recycled row from showing another field's links.
     */
    class LinkHolderCustomField(val binding: AbstractCustomFieldBinding): CustomFieldViewHolder<FieldLink>(binding){
        override fun bind(item: FieldLink) {
            val field = item
            super.bind(field)
            binding.titleView.bindCustomField(field)
            binding.container.removeAllViews()
            field.values.forEach {
                val value = TextView(binding.root.context)
                value.text = it.url
                binding.container.addView(value)
            }
        }

    }

}
