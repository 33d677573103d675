/*
 * Builds a labelled text-input row from a layout made of a left label, an EditText, a unit text
 * and a clear icon, and configures it from XML attributes. Styling, input restrictions, the clear
 * action and the text-change callback are all set up in initView, and only when attributes are
 * given. Instances made with the one-argument constructor therefore keep the inflated views
 * unconfigured. Typed text reaches the caller through the nested InputListener after each change.
 */
package com.melrenia.des.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.method.DialerKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrenia.des.widget.listeners.OnTextWatcher;

import com.evnevel.kcr.baselibs.R;
import app.resource.ViewIds;

public class InputLayout extends LinearLayout {

    private EditText edtInput;
    private InputListener inputListener;
    /**
     * Input restrictions read from XML; input_pwd also switches on only_english_digit.
     */
    private boolean only_english_digit = false, only_number = false, input_pwd = false, editable = true;
    private ImageView ivMoneyInputClose;
    private LinearLayout root_view;
    private TextView tvInputLeft;
    TextView tvInpitUnit;

    public InputLayout(Context context) {
        super(context);
        initView(null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_lib_inputlayout, this);
        edtInput = view.findViewById(ViewIds.edt_input);
        tvInputLeft = view.findViewById(ViewIds.tv_input_left);
        ivMoneyInputClose = view.findViewById(ViewIds.iv_input_close);
        root_view = view.findViewById(ViewIds.lly_inputlayout_root);
        tvInpitUnit = view.findViewById(ViewIds.tv_inpit_unit);
        if (attrs != null) {
            // The TypedArray is recycled at the end of this branch, after every attribute has been
            // read.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.InputLayout);
            String inputLeft = ta.getString(R.styleable.InputLayout_inputLeftText);
            int leftTextColor = ta.getColor(R.styleable.InputLayout_inputLeftTextColor, getResources().getColor(R.color.zlib_333333));
            // Text sizes default to 15sp and paddings to 15dp, converted to pixels here because
            // they are applied with COMPLEX_UNIT_PX and setPadding.
            int leftTextSize = ta.getDimensionPixelSize(R.styleable.InputLayout_inputLeftTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            String inputRight = ta.getString(R.styleable.InputLayout_inputRightText);
            int rightTextColor = ta.getColor(R.styleable.InputLayout_inputRightTextColor, getResources().getColor(R.color.zlib_333333));
            int rightTextSize = ta.getDimensionPixelSize(R.styleable.InputLayout_inputRightTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            // 0 when unset, and setBackgroundResource(0) then clears the EditText's background.
            int rightTextBg = ta.getResourceId(R.styleable.InputLayout_inputRightTextBg, 0);
            String rightHintt = ta.getString(R.styleable.InputLayout_inputRightHintText);
            int rightHinttColor = ta.getColor(R.styleable.InputLayout_inputRightHintTextColor, getResources().getColor(R.color.zlib_CCCCCC));
            int pittu = ta.getDimensionPixelSize(R.styleable.InputLayout_inputPaddingTopAndBottom, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
            int pialr = ta.getDimensionPixelSize(R.styleable.InputLayout_inputPaddingLeftAndRight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
            // 0 means no length limit: the filter is installed only for a positive value, and
            // setLines is called only for more than one line.
            int inputMaxLength = ta.getInteger(R.styleable.InputLayout_inputMaxLength, 0);
            int lines = ta.getInteger(R.styleable.InputLayout_inputLines, 1);
            if (lines > 1) {
                edtInput.setLines(lines);
            }
            if (inputMaxLength > 0) {
                // setFilters replaces any filters the EditText already had with this single length
                // cap.
                InputFilter[] filters = {new InputFilter.LengthFilter(inputMaxLength)};
                edtInput.setFilters(filters);
            }
            String unit = ta.getString(R.styleable.InputLayout_inputUnit);
            tvInpitUnit.setText(unit);
            editable = ta.getBoolean(R.styleable.InputLayout_inpitEditable, true);
            only_number = ta.getBoolean(R.styleable.InputLayout_inputOnlyNumber, false);
            only_english_digit = ta.getBoolean(R.styleable.InputLayout_inputOnlyNumberEnglish, false);
            input_pwd = ta.getBoolean(R.styleable.InputLayout_inputPassWord, false);
            tvInputLeft.setText(inputLeft);
            tvInputLeft.setTextColor(leftTextColor);
            tvInputLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            edtInput.setText(inputRight);
            edtInput.setTextColor(rightTextColor);
            edtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            edtInput.setHint(rightHintt);
            edtInput.setHintTextColor(rightHinttColor);
            // Vertical padding goes on the EditText and horizontal padding on the root row, so the
            // 15dp defaults space the field above and below and the whole row at its sides.
            edtInput.setPadding(0, pittu, 0, pittu);
            root_view.setPadding(pialr, 0, pialr, 0);
            edtInput.setBackgroundResource(rightTextBg);
            ivMoneyInputClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtInput.setText("");
                }
            });
            edtInput.setEnabled(editable);
            // A password field is also limited to the characters of the filter string, because
            // only_english_digit is switched on here.
            if (input_pwd) {
                edtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                only_english_digit = true;
            }
            if (only_number) {
                edtInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // The key listener is set after the number input type, so when both flags hold it
            // decides which characters are accepted; the allowed set is read from a string
            // resource on each call.
            if (only_english_digit) {
                edtInput.setKeyListener(new DialerKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return getStringData(R.string.zlib_filter_vcode).toCharArray();
                    }
                });
            }
            // The clear icon starts hidden; when it is shown, clicking it empties the field.
            ivMoneyInputClose.setVisibility(View.GONE);
            // The watcher is registered only in this attrs branch, so setInputListener works only
            // for instances inflated with attributes; the field is read at each change, so the
            // listener may be set after construction.
            edtInput.addTextChangedListener(new OnTextWatcher(){
                @Override
                public void afterTextChanged(String s) {
                    if (inputListener != null) {
                        inputListener.onInput(s);
                    }
                }
            });
            ta.recycle();
        }
    }

    public String getHint() {
        // Returns an empty string when no hint is set, because getHint then returns null.
        CharSequence hint = edtInput.getHint();
        return hint == null ? "" : hint.toString();
    }

    public String getInput() {
        return edtInput.getText().toString();
    }

    public String getStringData(int resid) {
        return getResources().getString(resid);
    }

    public void setInputLeft(String text) {
        tvInputLeft.setText(text);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * After the text is replaced, the cursor is moved to its end so that further typing appends.
     */
    public void setInputRight(String text) {
        edtInput.setText(text);
        Editable editable = edtInput.getText();
        Selection.setSelection(editable, editable.length());
    }

    public interface InputListener {
        void onInput(String text);
    }
}
