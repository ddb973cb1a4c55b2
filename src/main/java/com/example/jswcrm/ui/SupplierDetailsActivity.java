/*
 * Shows one supplier passed in through the launching Intent: a header with its logo, name and
 * representative, and three pages of SupplierDetailsListFragment in a ViewPager driven by three
 * tab TextViews. Tab clicks and page swipes both go through selectPage, which moves the pager and
 * restyles the tabs so exactly one is highlighted. A call button runs the EasyPermissions flow in
 * callTask, which either dials straight away or requests CALL_PHONE and lets the library re-enter
 * callTask once it is granted. initAfter must find every view before selectPage or initData touch
 * them.
 */
package com.example.jswcrm.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.BaseActivity;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.FragmentViewPagerAdapter;
import com.example.jswcrm.fragment.SupplierDetailsListFragment;
import com.example.jswcrm.json.supplier.SupplierContentContent;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SupplierDetailsActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    TextView company_name,enterpriseLegalPerson,supplier_Product,supplier_contract,supplier_cost;
    SupplierContentContent contentContent;
    ViewPager mViewpager;
    ArrayList<Fragment> fragmentsList;
    RoundImageView sd_cpmpnay_log;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_supplier_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Requires extras holding a Serializable under "contentContent"; without the Bundle or the
        // entry, this line or the first getter below fails. The same object is later handed to all
        // three fragments and to AddOrderActivity.
        contentContent=(SupplierContentContent) getIntent().getExtras().getSerializable("contentContent");
        sd_cpmpnay_log=(RoundImageView) findViewById(R.id.sd_cpmpnay_log);
        // jingxiaos_logo is passed as the default image for the logo view.
        GlideHelper.getInstance().bindImageWithDefault(sd_cpmpnay_log,contentContent.getLogo(),R.drawable.jingxiaos_logo);
        enterpriseLegalPerson=(TextView) findViewById(R.id.enterpriseLegalPerson);
        // The representative's name is shown after a fixed label prefix, while the company name
        // below is shown bare.
        enterpriseLegalPerson.setText("企业代表："+contentContent.getOperation_name());
        company_name=(TextView) findViewById(R.id.company_name);
        company_name.setText(contentContent.getSource_name());
        supplier_Product=(TextView) findViewById(R.id.supplier_Product);
        supplier_Product.setOnClickListener(this);
        supplier_contract=(TextView) findViewById(R.id.supplier_contract);
        supplier_contract.setOnClickListener(this);
        supplier_cost=(TextView) findViewById(R.id.supplier_cost);
        supplier_cost.setOnClickListener(this);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        // The call button does not dial directly; it goes through callTask so the CALL_PHONE
        // permission is checked first.
        findViewById(R.id.product_details_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTask();
            }
        });
        // Runs before initData attaches the adapter, so what it sets here is the tab styling for
        // the first page.
        selectPage(0);
        initData();
    }

    private void initData() {
        fragmentsList = new ArrayList<>();
        // Pager positions 0, 1 and 2 carry the fragment keys "1", "2" and "3", matching the
        // product, contract and cost tabs that onClick maps to those positions.
        fragmentsList.add(new SupplierDetailsListFragment("1",contentContent));
        fragmentsList.add(new SupplierDetailsListFragment("2",contentContent));
        fragmentsList.add(new SupplierDetailsListFragment("3",contentContent));

        // the adapter attaches itself to the pager
        new FragmentViewPagerAdapter(
                getSupportFragmentManager(), mViewpager, fragmentsList);
        // Keeps the tab highlight in step with swipes: onPageSelected sends the new position back
        // through selectPage, the same path a tab click takes.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });


    }


    @Override
    public void onClick(View v) {
        // A click from any other view id falls through every branch and changes nothing.
        int id = v.getId();
        if (id == R.id.supplier_Product) {
            selectPage(0);
        } else if (id == R.id.supplier_contract) {
            selectPage(1);
        } else if (id == R.id.supplier_cost) {
            selectPage(2);
        }
        
    }
    
    /**
     * 切换页卡
     */
    public void selectPage(int index) {
        // Each case gives one tab white text and its "_color_" background variant, and gives the
        // other two #0080FD text with plain backgrounds; the left shape belongs to position 0,
        // middle to 1 and right to 2. Any other index changes neither the pager nor the tabs.
        switch (index) {
            case 0: {
                mViewpager.setCurrentItem(0);
                supplier_Product.setTextColor(Color.parseColor("#ffffff"));
                supplier_Product.setBackgroundResource(R.drawable.supplier_details_left_color_radius);
    
                supplier_contract.setTextColor(Color.parseColor("#0080FD"));
                supplier_contract.setBackgroundResource(R.drawable.supplier_details_middle_radius);
    
                supplier_cost.setTextColor(Color.parseColor("#0080FD"));
                supplier_cost.setBackgroundResource(R.drawable.supplier_details_right_radius);
    
                break;
            }
            case 1:{
                mViewpager.setCurrentItem(1);
                supplier_Product.setTextColor(Color.parseColor("#0080FD"));
                supplier_Product.setBackgroundResource(R.drawable.supplier_details_left_radius);
    
                supplier_contract.setTextColor(Color.parseColor("#ffffff"));
                supplier_contract.setBackgroundResource(R.drawable.supplier_details_middle_color_radius);
    
                supplier_cost.setTextColor(Color.parseColor("#0080FD"));
                supplier_cost.setBackgroundResource(R.drawable.supplier_details_right_radius);
                break;
            }
            case 2:{
                mViewpager.setCurrentItem(2);
                supplier_Product.setTextColor(Color.parseColor("#0080FD"));
                supplier_Product.setBackgroundResource(R.drawable.supplier_details_left_radius);
    
                supplier_contract.setTextColor(Color.parseColor("#0080FD"));
                supplier_contract.setBackgroundResource(R.drawable.supplier_details_middle_radius);
    
                supplier_cost.setTextColor(Color.parseColor("#ffffff"));
                supplier_cost.setBackgroundResource(R.drawable.supplier_details_right_color_radius);
                break;
            }
            
        }
        
    }
    
    
    public void backOnClick(View view) {
        this.finish();
    }
    
    public void detailsMore(View view){
        // Passes type "4" and the current supplier object to AddOrderActivity.
        Bundle bundle=new Bundle();
        bundle.putString("type","4");
        bundle.putSerializable("contentContent",contentContent);
        openActivity(AddOrderActivity.class,bundle);
    }
    /**
     * The annotation on callTask and the permission callbacks must use this same code for
     * EasyPermissions to route a grant back into callTask.
     */
    static final int RC_CALL_PHONE=0X101;
    @AfterPermissionGranted(RC_CALL_PHONE)
    public void callTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            // Have permission, do the thing!
            callPhone();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "拨打电话需要授权", RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which reports it through onPermissionsGranted
        // or onPermissionsDenied and, for a matching code, invokes the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // RC_CALL_PHONE is handled by the @AfterPermissionGranted method callTask()
        if (requestCode != RC_CALL_PHONE) {
            callPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for a denial under any request code, not only RC_CALL_PHONE.
        Toast.makeText(this,"由于您授权失败，无法拨打电话。",Toast.LENGTH_LONG).show();
    }
    void callPhone(){
        Intent intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:");
        intents.setData(data);
        // ACTION_CALL needs CALL_PHONE when startActivity runs, so the grant is checked again
        // here; without it the method returns without starting anything.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intents);
    }

}
