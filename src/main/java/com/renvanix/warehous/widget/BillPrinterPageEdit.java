/*
 * Builds a vertical form of numeric fields for print copy counts. It shows a label serial-range
 * row only when a label printer with a device address is configured, and a receipt-copies field
 * only when such a receipt printer is configured. The constructor calls initComponent, which reads
 * printer settings through PrinterManager, sets the two flags, adds the rows built by elementEdit
 * and then calls reset to fill in defaults. Every later read or write goes through
 * ComponentAuxiliary, using the string key that each EditText carries as its tag. Callers should
 * call setBillQty after construction, then call checkPrinterBaseQty before reading getLabelStart,
 * getLabelEnd and getPageNum.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.utils.ConvertUtils;

import java.util.List;

public class BillPrinterPageEdit extends LinearLayout {
    
    Context context;
    Store store;
    
    /**
     * 标签打印被选中
     */
    boolean checkLabelType = false;
    /**
     * 收货凭证打印被选中
     */
    boolean checkReceiverType = false;
    
    /**
     * 开始文本框
     */
    String EDIT_KEY_LABEL_START = "START_LABEL";
    /**
     * 结束文本框
     */
    String EDIT_KEY_LABEL_END = "END_LABEL";
    /**
     * 打印份数
     */
    String EDIT_KEY_PAGE_NUM = "PAGE_NUM";
    
    ComponentAuxiliary componentAuxiliary;
    /**
     * Piece count that caps the end serial number in checkPrinterBaseQty. It stays 0 until
     * setBillQty is called, so before then any positive end number fails that check.
     */
    int billQty;
    
    public BillPrinterPageEdit( Context context, AttributeSet attrs ){
        super( context, attrs );
        this.context = context;
        store = new Store( context, StoreConstants.KEY_PRINTER );
        // Vertical so the label row and the receipt field stack; the label row itself is
        // horizontal.
        setOrientation( VERTICAL );
        // context must be assigned before this call because every view that initComponent builds
        // uses it.
        initComponent();
    }
    
    /**
     * 初始化组件
     */
    void initComponent(){
        componentAuxiliary = new ComponentAuxiliary( context );
        String[] types = new String[]{ PrinterType.PRINTER_TYPE_LABEL.v,
                                       PrinterType.PRINTER_TYPE_RECEIPT.v };
        // Asks for the saved settings of only the label and receipt printer types; the flags below
        // depend on each entry's type name and device address.
        List<SetTypeEntity> filerTypeEntity = PrinterManager.getInstance().getFilerTypeEntity( context, types );
        // With no settings at all the widget stays empty, both flags stay false, reset is skipped
        // and checkPrinterBaseQty returns false.
        if( filerTypeEntity.size() == 0 ) return;
        for( SetTypeEntity entity : filerTypeEntity ){
            // A type counts as selected only if it has a device address; an entry with a null
            // address leaves its flag false, so its fields are never added.
            if( PrinterType.PRINTER_TYPE_LABEL.v.equals( entity.getTypeName() ) && entity.getDeviceAddress() != null ){
                checkLabelType = true;
            } else if( PrinterType.PRINTER_TYPE_RECEIPT.v.equals( entity.getTypeName() ) && entity.getDeviceAddress() != null ){
                checkReceiverType = true;
            }
        }
        // Label row: the start field with its title, the separator text, then the end field with
        // its title hidden. Both fields carry weight 1 and share the row's width.
        if( checkLabelType ){
            LinearLayout labelContainer = new LinearLayout( context );
            labelContainer.setOrientation( HORIZONTAL );
            labelContainer.setGravity( Gravity.CENTER_VERTICAL );
            labelContainer.setLayoutParams( new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );
            addView( labelContainer );
            
            RelativeLayout startEdit = elementEdit( EDIT_KEY_LABEL_START, "标签份数", false );
            labelContainer.addView( startEdit );
            TextView textView = new TextView( context );
            textView.setText( "至" );
            textView.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize( R.dimen.sp_15 ) );
            textView.setTextColor( ContextCompat.getColor( context, R.color.black_level_three ) );
            LayoutParams params = new LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
            params.setMargins( DisplayUtil.dp2px( context, 5f ), 0, DisplayUtil.dp2px( context, 5f ), 0 );
            textView.setLayoutParams( params );
            labelContainer.addView( textView );
            
            // isLast true hides the title, so the end field follows the separator text directly.
            RelativeLayout endEdit = elementEdit( EDIT_KEY_LABEL_END, "", true );
            labelContainer.addView( endEdit );
        }
        // Added straight to this vertical layout, so when both types are selected it sits below
        // the label row.
        if( checkReceiverType ){
            RelativeLayout receiptEdit = elementEdit( EDIT_KEY_PAGE_NUM, "收货凭证份数", false );
            addView( receiptEdit );
        }
        // Fills defaults only for the fields that were created: 1 to 1 for labels, and the receipt
        // printer's saved copy count.
        reset();
    }
    
    /**
     * 布局生成
     *
     * @param editKey  EditText key
     * @param title    EditText左边的标题
     * @param isLast   为true时隐藏标题
     * @return RelativeLayout
     */
    public RelativeLayout elementEdit( String editKey, String title, boolean isLast ){
        RelativeLayout container = new RelativeLayout( context );
        // Fixed height from dp_40; weight 1 lets two containers share the horizontal label row.
        LayoutParams params = new LayoutParams( LayoutParams.MATCH_PARENT, (int)context.getResources().getDimension( R.dimen.dp_40 ) );
        params.weight = 1;
        container.setLayoutParams( params );
        TextView textTitle = new TextView( context );
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
        titleParam.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
        // CENTER_VERTICAL is a verb rule, so its subject -1 is RelativeLayout.TRUE.
        titleParam.addRule( RelativeLayout.CENTER_VERTICAL, -1 );
        textTitle.setLayoutParams( titleParam );
        textTitle.setText( title + ":" );
        textTitle.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize( R.dimen.sp_15 ) );
        // This id is the anchor for the EditText's RIGHT_OF rule below. Every container reuses it,
        // which works because each rule is resolved among siblings in its own RelativeLayout.
        textTitle.setId( R.id.tv_title );
        textTitle.setTextColor( ContextCompat.getColor( context, R.color.black_level_three ) );
        container.addView( textTitle, titleParam );
        textTitle.setVisibility( isLast ? GONE : VISIBLE );
        EditText editText = new EditText( context );
        // Number input only, so the text later parsed by ConvertUtils.string2Int comes from the
        // numeric keyboard.
        editText.setInputType( InputType.TYPE_CLASS_NUMBER );
        // The tag is the same key later passed, together with this widget, to
        // componentAuxiliary.getValue and setValue.
        editText.setTag( editKey );
        editText.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize( R.dimen.sp_15 ) );
        editText.setGravity( Gravity.CENTER_VERTICAL );
        editText.setPadding( 0, 0, 0, 0 );
        editText.setTextColor( ContextCompat.getColor( context, R.color.orange_dark ) );
        editText.setHintTextColor( ContextCompat.getColor( context, R.color.gray_level_four ) );
        editText.setBackgroundResource( R.color.transparence );
        RelativeLayout.LayoutParams editParam = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
        editParam.setMargins( DisplayUtil.dp2px( context, 5f ), 0, 0, 0 );
        editParam.addRule( RelativeLayout.RIGHT_OF, R.id.tv_title );
        editText.setLayoutParams( editParam );
        container.addView( editText, editParam );
        
        View view = new View( context );
        view.setId( R.id.v_line );
        // A one-pixel underline pinned to the bottom and lifted 2dp by its bottom margin.
        RelativeLayout.LayoutParams viewParam = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT, 1 );
        viewParam.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        viewParam.setMargins( 0, 0, 0, DisplayUtil.dp2px( context, 2f ) );
        view.setLayoutParams( viewParam );
        view.setBackgroundResource( R.color.orange_dark );
        container.addView( view );
        return container;
    }
    
    public void setBillQty( int billQty ){
        // Writes the total piece count into the end field. For example, 10 pieces gives a range of
        // 1 to 10 while the start field still holds 1. A later reset puts the end field back to 1.
        this.billQty = billQty;
        componentAuxiliary.setValue( this, EDIT_KEY_LABEL_END, String.valueOf( billQty ) );
    }
    
    /**
     * 选择的打印机和数量是否能正常打印
     */
    public boolean checkPrinterBaseQty(){
        // With no printer selected nothing can print.
        if( !checkLabelType && !checkReceiverType ) return false;
        if( checkLabelType ){
            // Reads with an empty string as getValue's third argument, unlike the getters below,
            // which pass "1" or the default copy count.
            int startNo = ConvertUtils.string2Int( componentAuxiliary.getValue( BillPrinterPageEdit.this, EDIT_KEY_LABEL_START, "" ) );
            int endNo = ConvertUtils.string2Int( componentAuxiliary.getValue( BillPrinterPageEdit.this, EDIT_KEY_LABEL_END, "" ) );
            // Checks run in order, and the first failure shows a message and returns false:
            // neither bound may be 0, end may not be below start, and end may not exceed billQty.
            // With billQty 10, the range 3 to 2 fails the second check, 1 to 12 fails the third,
            // and 2 to 10 passes.
            if( startNo == 0 || endNo == 0 ){
                UiUtils.showMsg( context, "起始/结束流水号不能为0！" );
                return false;
            }
            if( endNo < startNo ){
                UiUtils.showMsg( context, "结束流水号不能小于起始流水号！" );
                return false;
            }
            if( endNo > billQty ){
                UiUtils.showMsg( context, "结束流水号不能大于件数！" );
                return false;
            }
        }
        // Receipt copies must be positive; when both types are selected, both groups must pass.
        if( checkReceiverType ){
            int pageNum = ConvertUtils.string2Int( componentAuxiliary.getValue( BillPrinterPageEdit.this, EDIT_KEY_PAGE_NUM, "" ) );
            if( pageNum <= 0 ){
                UiUtils.showMsg( context, "凭证份数必须大于0！" );
                return false;
            }
        }
        return true;
    }
    
    /**
     * 获取对应item的数据
     */
    public int getLabelStart(){
        // Parses the start field with "1" as getValue's third argument. It does no validation, so
        // call checkPrinterBaseQty first.
        return ConvertUtils.string2Int( componentAuxiliary.getValue( BillPrinterPageEdit.this, EDIT_KEY_LABEL_START, "1" ) );
    }
    
    public int getLabelEnd(){
        return ConvertUtils.string2Int( componentAuxiliary.getValue( BillPrinterPageEdit.this, EDIT_KEY_LABEL_END, "1" ) );
    }
    
    public int getPageNum(){
        // The third argument comes from getDefaultPageNum, so every call repeats the settings
        // lookup.
        return ConvertUtils.string2Int( componentAuxiliary.getValue( BillPrinterPageEdit.this, EDIT_KEY_PAGE_NUM, String.valueOf( getDefaultPageNum() ) ) );
    }
    
    /**
     * Restores defaults only for the sections shown: the label range becomes 1 to 1, and receipt
     * copies come from getDefaultPageNum. It overwrites the end value set by setBillQty.
     */
    public void reset(){
        if( checkLabelType ){
            componentAuxiliary.setValue( BillPrinterPageEdit.this, EDIT_KEY_LABEL_START, String.valueOf( 1 ) );
            componentAuxiliary.setValue( BillPrinterPageEdit.this, EDIT_KEY_LABEL_END, String.valueOf( 1 ) );
        }
        if( checkReceiverType ){
            componentAuxiliary.setValue( BillPrinterPageEdit.this, EDIT_KEY_PAGE_NUM, String.valueOf( getDefaultPageNum() ) );
        }
    }
    
    /**
     * 收货凭证默认的打印份数
     */
    int getDefaultPageNum(){
        // Looks up only the receipt type and uses the first entry's print count; a null or empty
        // result gives 1.
        List<SetTypeEntity> typeEntity = PrinterManager.getInstance().getFilerTypeEntity( context, new String[]{ PrinterType.PRINTER_TYPE_RECEIPT.v } );
        if( typeEntity == null || typeEntity.size() == 0 ) return 1;
        return typeEntity.get( 0 ).getPrintNum();
    }
    
    public interface OnCheckListener {
        public void onCheck( int position, boolean isChecked );
        
    }
}
