// Stand-in for MaskedEditText (br.com.sapereaude.maskedEditText, ru.egslava:MaskedEditText), which the
// registry does not serve (catalogue §1). Written from its callers (app/binding/DeadlineDialog*Binding,
// ui/dialogs/TaskDeadlineDialogFragment: time fields set with digits such as "1430" and read back as
// text): an EditText that shows its text through a mask, where each '#' of the mask is a slot for one
// typed character and every other mask character is shown as it stands, e.g. mask "##:##" shows "1430"
// as "14:30". The mask comes from the app:mask attribute (src/main/android-libs/masked-edittext) or setMask.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private static final char SLOT = '#';
    private String mask = "";
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText, defStyleAttr, 0);
        String fromLayout = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                applyMask(s);
            }
        });
        setMask(fromLayout);
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask == null ? "" : mask;
        Editable text = getText();
        if (text != null) applyMask(text);
    }

    /** The typed characters alone, without the mask's own characters: "14:30" gives "1430". */
    public String getRawText() {
        return raw(getText() == null ? "" : getText());
    }

    private String raw(CharSequence text) {
        if (mask.isEmpty()) return text.toString();
        int slots = 0;
        for (int i = 0; i < mask.length(); i++) if (mask.charAt(i) == SLOT) slots++;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length() && raw.length() < slots; i++) {
            char c = text.charAt(i);
            if (c == SLOT || mask.indexOf(c) < 0) raw.append(c);
        }
        return raw.toString();
    }

    /** Lays the raw characters into the mask's slots; a mask character is shown once a slot after it is filled. */
    private String format(String raw) {
        StringBuilder shown = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            shown.append(m == SLOT ? raw.charAt(next++) : m);
        }
        return shown.toString();
    }

    private void applyMask(Editable text) {
        if (formatting || mask.isEmpty()) return;
        String shown = format(raw(text));
        if (shown.contentEquals(text)) return;
        formatting = true;
        text.replace(0, text.length(), shown);
        formatting = false;
        setSelection(text.length());
    }
}
