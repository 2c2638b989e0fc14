/*
 * Shows one editable text field whose title, starting text, keyboard type, length limit and kind
 * arrive as extras built by intent(). initViews wires the back and save buttons and sets et_info,
 * which initData then relies on when it reads the extras and configures the field. Saving returns
 * RESULT_OK with the trimmed text, and the back arrow finishes with no result. For the PRICE kind,
 * a nested filter refuses any edit that would leave more than two decimals.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;

/**
 * Edits one field (BaseActivity.beginToModify and the like) and hands the text back in the extra "info".
 */
public class EditInfoActivity extends BaseActivity {

    /**
     * Values for the "kind" extra: PLAIN adds nothing, PRICE adds the two-decimal filter, and BIG
     * adds multi-line input with at least four lines.
     */
    public static final int PLAIN = 0;
    public static final int PRICE = 1;
    public static final int BIG = 2;

    private EditText et_info;

    /**
     * The starting text rides in "info", the same key the result uses, and a maxLength of zero or
     * less means no length limit.
     */
    public static Intent intent(Context context, String title, String text, int inputType, int maxLength, int kind) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("info", text);
        intent.putExtra("inputType", inputType);
        intent.putExtra("maxLength", maxLength);
        intent.putExtra("kind", kind);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_info = (EditText) findViewById(R.id.et_info);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so leading or trailing spaces never reach the caller.
                setResult(RESULT_OK, new Intent().putExtra("info", et_info.getText().toString().trim()));
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        int kind = intent.getIntExtra("kind", PLAIN);
        int inputType = intent.getIntExtra("inputType", InputType.TYPE_CLASS_TEXT);
        if (kind == BIG) {
            // OR-ed onto the given type, so BIG keeps the caller's class bits and only adds
            // multi-line.
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            et_info.setMinLines(4);
        }
        et_info.setInputType(inputType);
        int maxLength = intent.getIntExtra("maxLength", 0);
        if (maxLength > 0) {
            // setFilters replaces the whole filter list, so the price filter goes into the same
            // array as the length filter, or one would drop the other.
            et_info.setFilters(kind == PRICE
                    ? new InputFilter[]{new InputFilter.LengthFilter(maxLength), new TwoDecimalsFilter()}
                    : new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else if (kind == PRICE) {
            et_info.setFilters(new InputFilter[]{new TwoDecimalsFilter()});
        }
        String info = intent.getStringExtra("info");
        // A missing "info" extra shows as an empty field.
        et_info.setText(info == null ? "" : info);
        // Puts the cursor after the last character.
        et_info.setSelection(et_info.getText().length());
    }

    /** Refuses an edit that would leave more than two digits after the point. */
    static class TwoDecimalsFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would be after the edit: the old text before the change, then
            // the inserted part, then the old text after it. For example, with dest "12.3" and the
            // cursor at the end, typing "4" gives "12.34".
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            int point = result.indexOf('.');
            // Returning null keeps the edit and returning "" drops it. Typing "5" into "12.34"
            // gives "12.345", where the point is at 2, so 6-2-1 = 3 > 2 and the edit is refused.
            // Text without a point always passes.
            return point >= 0 && result.length() - point - 1 > 2 ? "" : null;
        }
    }
}
