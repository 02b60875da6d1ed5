/*
 * Binds a FileViewModel's observable title, emoji, view type, caption and url to a task item
 * layout. Setters and field-change callbacks only OR bits into dirtyFlags under a lock and request
 * a rebind. executeBindings then swaps the flags to zero, rereads each field whose bits are set,
 * re-registers listeners and updates only the views those bits feed. The url picks which of the
 * button, header, footer and icon are shown and whether Glide loads the icon; view type, emoji and
 * caption feed loadImage for the logo and preview.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.ui.listeners.FileViewModel
import app.ui.loadImage
import app.ui.setVisible
import com.app.shtab.R
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ViewTypeEnum
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.vanniktech.emoji.EmojiTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The superclass gets slots 0, 1, 2, 4, 5, 6, 7, 9 and 10 of the mapped array, and slots 3 and 8
 * become previewImage and titleView, so these indices must match what mapBindings produced.
 */
class FileItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    views: Array<View>,
    bindings: Array<Any?>
) : TaskItemLayoutBinding(bindingComponent, views[0], bindings[10] as AppCompatImageView, bindings[7] as Barrier, bindings[6] as MaterialButton, bindings[1] as LinearLayout, bindings[4] as FrameLayout, bindings[5] as ImageView, bindings[2] as FrameLayout, bindings[0] as ImageView, bindings[9] as AppCompatTextView) {
    // Dirty bits: 1 title, 2 emoji, 4 view type, 8 url, 16 caption, 32 view model, 64 everything
    var dirtyFlags = -1L
    val previewImage: ImageView = bindings[3] as ImageView
    val titleView: EmojiTextView = bindings[8] as EmojiTextView

    /**
     * Clears the tags on the bound views, then invalidateAll sets bit 64 so the first pass of
     * executeBindings fills every view.
     */
    init {
        barrier.tag = null
        submitButton.tag = null
        contentLayout.tag = null
        headerFrame.tag = null
        logoImage.tag = null
        footerFrame.tag = null
        iconImage.tag = null
        previewImage.tag = null
        titleView.tag = null
        setRootTag(views)
        invalidateAll()
    }

    /**
     * mapBindings fills an 11-slot array from the layout, using sViewsWithIds to place the two
     * id-only views at 9 and 10.
     */
    constructor(bindingComponent: DataBindingComponent?, views: Array<View>) : this(
        bindingComponent,
        views,
        ViewDataBinding.mapBindings(bindingComponent, views, 11, null, sViewsWithIds)
    )

    override fun executeBindings() {
        var viewModelTitle: String? = null
        var viewModelEmojiGet: EmojiEnum? = null
        var viewModelViewTypeGet: ViewTypeEnum? = null
        var viewModelCaptionGet: String? = null
        var viewModelUrlGet: String? = null
        var urlMissing = false
        var flag = false

        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for a later pass rather than being wiped by the reset.
        val dirtyFlags = synchronized(this) {
            val temp = dirtyFlags
            dirtyFlags = 0
            temp
        }

        val viewModel = viewModel
        // 127 covers all seven bits, and each mask below combines one field's own bit with 32 (new
        // view model) and 64 (everything).
        if (dirtyFlags and 127 != 0L) {
            // 97 = 64 + 32 + 1, the title bit.
            if (dirtyFlags and 97 != 0L) {
                var temp: ObservableField<String>? = null
                if (viewModel != null) {
                    temp = viewModel.title
                }
                val mutableLiveDataTitle = temp

                // Slot 0 follows title. updateRegistration re-registers a slot only when it holds
                // a different field object (identity, not equality), dropping the old listener
                // first. Slots 1 to 4 below follow the same rule.
                updateRegistration(0, mutableLiveDataTitle)
                if (mutableLiveDataTitle != null) {
                    viewModelTitle = mutableLiveDataTitle.get()
                }
            }
            // 118 = 64 + 32 + 16 + 4 + 2, so emoji, view type and caption are all reread when any
            // one of them changes.
            if (dirtyFlags and 118 != 0L) {
                var temp: ObservableField<EmojiEnum>? = null
                var temp2: ObservableField<ViewTypeEnum>? = null
                var temp3: ObservableField<String>? = null
                if (viewModel != null) {
                    temp = viewModel.emoji
                    temp2 = viewModel.viewType
                    temp3 = viewModel.caption
                }
                val mutableLiveDataEmoji = temp
                val mutableLiveDataViewType = temp2
                val mutableLiveDataCaption = temp3

                updateRegistration(1, mutableLiveDataEmoji)
                updateRegistration(2, mutableLiveDataViewType)
                // Caption sits in slot 4 but uses dirty bit 16, and its change is handled
                // inline in onFieldChange().
                updateRegistration(4, mutableLiveDataCaption)
                viewModelEmojiGet = mutableLiveDataEmoji?.get()
                viewModelViewTypeGet = mutableLiveDataViewType?.get()
                viewModelCaptionGet = mutableLiveDataCaption?.get()
            }
            // 104 = 64 + 32 + 8, the url bit.
            if (dirtyFlags and 104 != 0L) {
                var temp: ObservableField<String>? = null
                if (viewModel != null) {
                    temp = viewModel.url
                }
                val mutableLiveDataUrl = temp

                updateRegistration(3, mutableLiveDataUrl)
                if (mutableLiveDataUrl != null) {
                    viewModelUrlGet = mutableLiveDataUrl.get()
                }

                // With no view model or no url value, this gives urlMissing true and flag false.
                urlMissing = viewModelUrlGet == null
                flag = viewModelUrlGet != null
            }
        }
        // A null url shows the submit button and footer and hides the header and icon, and any
        // non-null url, even a blank one, does the opposite.
        if (dirtyFlags and 104 != 0L) {
            setVisible(submitButton, urlMissing)
            setVisible(headerFrame, flag)
            setVisible(footerFrame, urlMissing)
            setVisible(iconImage, flag)

            // The placeholder is set before any load, so a blank url leaves the visible icon
            // showing only this drawable.
            val placeholder = ContextCompat.getDrawable(iconImage.context, R.drawable.file_preview_background)
            if (placeholder != null) {
                iconImage.setImageDrawable(placeholder)
            }
            if (viewModelUrlGet != null && !viewModelUrlGet.isBlank()) {
                val applicationContext = iconImage.context.applicationContext
                    ?: throw NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")
                // A load is only started for a non-null, non-blank url.
                val request = Glide.with(applicationContext).load(viewModelUrlGet)
                // Without the drawable, the request runs with no error or placeholder image.
                if (placeholder != null) {
                    request.error(placeholder).placeholder(placeholder)
                }
                request.into(iconImage)
            }
        }
        // The logo and the preview are passed the same three values.
        if (dirtyFlags and 118 != 0L) {
            loadImage(logoImage,
                viewModelViewTypeGet, viewModelEmojiGet, viewModelCaptionGet, null)
            loadImage(previewImage,
                viewModelViewTypeGet, viewModelEmojiGet, viewModelCaptionGet, null)
        }
        // A null title, from no view model or an unset field, clears the text.
        if (dirtyFlags and 97 != 0L) {
            titleView.text = viewModelTitle
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is still waiting for a pass of executeBindings().
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags with 64 rather than ORing, and since every mask includes 64, the next
     * pass redoes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each branch returns true only when
     * fieldId is 0, after setting that field's dirty bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTitle(fieldId)
            1 -> return onChangeEmoji(fieldId)
            2 -> return onChangeViewType(fieldId)
            3 -> return onChangeUrl(fieldId)
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 16
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Bit 32 is in every field mask, so a new view model makes the next pass reread all fields and
     * re-register each slot against the new model's objects.
     */
    override fun setViewModel(viewModel: FileViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    /**
     * The emoji, view type and url handlers below follow the same pattern with bits 2, 4 and 8.
     */
    fun onChangeTitle(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                true
            }
            else -> false
        }
    }

    fun onChangeEmoji(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                true
            }
            else -> false
        }
    }

    fun onChangeViewType(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                true
            }
            else -> false
        }
    }

    fun onChangeUrl(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                true
            }
            else -> false
        }
    }

    companion object {
        /**
         * Maps two layout ids to binding slots 9 and 10, which the constructor casts to
         * AppCompatTextView and AppCompatImageView.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(com.app.shtab.R.id.title_manage, 9)
            sViewsWithIds.put(com.app.shtab.R.id.btn_delete_cover, 10)
        }
    }
}
