/*
 * Shows one product of one company with a header and a tabbed set of sale details. The intent
 * gives type, pType, companyuuid and product. pType says which class product is, and both classes
 * are reduced to productCode and channel. The header is filled from that object, and the channel's
 * display name is looked up in the local ChannelContent table. A GET with companyUUid, productCode
 * and channel is then sent with code 101. Its reply triggers onHandleMessage, which builds the
 * tabs and pages; type "1" adds three extra tabs.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.BaseAppCompatActivity;
import com.example.base_library.BaseFragment;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.base_library.token.MyToken;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.BaseFragmentAdapter;
import com.example.jswcrm.fragment.ProductSaleDetailedActivityFragment;
import com.example.jswcrm.fragment.ProductSaleDetailedListFragment;
import com.example.jswcrm.fragment.ProductSaleDetailedMapFragment;
import com.example.jswcrm.fragment.ProductSaleDetailedPriceFragment;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.example.jswcrm.json.saleDetailed.SaleDetailed;
import com.example.jswcrm.json.supplier.SupplierContentContentProduct;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProductSaleDetailedActivity extends BaseAppCompatActivity {

    RoundImageView product_img;
    TextView product_name,product_Price,product_type,product_channel;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    /**
     * mFragments and mTitles are filled only in onHandleMessage, in matching order. With type "1"
     * each list gets 7 entries, starting with the map; otherwise each gets 5. If the reply lacks
     * content, both lists lose the map entry together.
     */
    ArrayList<BaseFragment> mFragments = new ArrayList<>();
    ArrayList<String> mTitles=new ArrayList<>();
    String companyUUid,productCode,channel;
    /**
     * type "1" adds the sales-area, terminal-order and lower-level-client tabs. It is compared
     * with equals, so it must be non-null when the reply arrives.
     */
    String type;

    /**
     * Selects the class of the "product" extra: "1" means SupplierContentContentProduct and "2"
     * means ProductListContentContent. It must be non-null. With any other value, productCode and
     * channel stay null, and the request URL carries the text "null" for both.
     */
    String pType;
    SupplierContentContentProduct product;
    ProductListContentContent productContent;



    @Override
    public int getLayoutResource() {
        return R.layout.activity_product_sale_detailed;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        type=bundle.getString("type");
        pType=bundle.getString("pType");

        companyUUid=  bundle.getString("companyuuid");
        if (pType.equals("1")) {
            product= (SupplierContentContentProduct) bundle.getSerializable("product");
            productCode=product.getProduct_code();
            channel = product.getChannel();
        }else if (pType.equals("2")) {
            productContent=(ProductListContentContent) bundle.getSerializable("product");
            productCode=productContent.getProductCode();
            channel = productContent.getChannel();
        }



        product_img= (RoundImageView) this.findViewById(R.id.product_img);
        product_name= (TextView) this.findViewById(R.id.product_name);
        product_Price= (TextView) this.findViewById(R.id.product_Price);
        product_type= (TextView) this.findViewById(R.id.product_type);
        product_channel= (TextView) this.findViewById(R.id.product_channel);

         if (pType.equals("1")) {
             MyApplication.setGlide(this, product.getProduct_image(), product_img);
             product_Price.setText(product.getPrice());
             product_name.setText(product.getProduct_name());
             // A null category is shown as an empty string.
             product_type.setText(product.getProduct_cat_name()==null?"":product.getProduct_cat_name());
             // The channel's display name comes from the local table, matched on getChannelEnName.
             BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(ProductSaleDetailedActivity.this, ChannelContent.class);
             try {
                 List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
                 // If the product has no channel, every row only hides the label and the loop
                 // keeps going. Otherwise the first row whose English name matches and whose name
                 // is not "空" shows "渠道：" plus that name, and the loop stops. If no row matches,
                 // or the table is empty, the label keeps its layout visibility.
                 for (ChannelContent channelContent:channelContentList){
                     if (product.getChannel()==null){
                         product_channel.setVisibility(View.GONE);
                         continue;
                     }
                     if (product.getChannel().equals(channelContent.getChannelEnName())&&!channelContent.getName().equals("空")){
                         product_channel.setVisibility(View.VISIBLE);
                         product_channel.setText("渠道："+channelContent.getName());
                         break;
                     }
                 }
             } catch (SQLException e) {
                 e.printStackTrace();
             }
         } else if (pType.equals("2")) {
             MyApplication.setGlide(this, productContent.getProductImage(), product_img);
             // The numeric price is turned into text with String.valueOf, and a null price is
             // shown as "".
             product_Price.setText(productContent.getPrice() == null ? "" : String.valueOf(productContent.getPrice()));
             product_name.setText(productContent.getProductName() == null ? "" : productContent.getProductName());
             product_type.setText(productContent.getProductCatName() == null ? "" : productContent.getProductCatName());

             BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(ProductSaleDetailedActivity.this, ChannelContent.class);
             try {
                 List<ChannelContent> channelContentList = cDao.getDao().queryForAll();
                 for (ChannelContent channelContent:channelContentList){
                     if (productContent.getChannel()==null){
                         product_channel.setVisibility(View.GONE);
                         continue;
                     }
                     if (productContent.getChannel().equals(channelContent.getChannelEnName())&&!channelContent.getName().equals("空")){
                         product_channel.setVisibility(View.VISIBLE);
                         product_channel.setText("渠道："+channelContent.getName());
                         break;
                     }
                 }
             } catch (SQLException e) {
                 e.printStackTrace();
             }
         }

        mViewPager= (ViewPager) this.findViewById(R.id.viewpager);
        mTabLayout= (TabLayout) this.findViewById(R.id.product_details_tabs);

        showDialog("产品数据读取中...");
        // Uses request code 101, which is the only case onHandleMessage handles. The token comes
        // from getToken, not from the token map.
        myStringRequest("https://203.0.113.10:37777/api/products-areas/company/"+companyUUid+"?productCode="+productCode+"&channel="+channel, MyToken.getInstance().getToken(), 101);

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Every message closes the dialog, but only what == 101 builds the pager. Any other value
        // leaves the pager without an adapter.
        dismissDialog();
        switch (msg.what){
            case 101:
                Gson g=new Gson();
                SaleDetailed detailed=g.fromJson(msg.obj.toString(),SaleDetailed.class);
                // The sales-area map needs both a parsed reply with content and type "1". Its
                // title is added under the same conditions, so the two lists stay in step.
                if (detailed!=null&&detailed.getContent()!=null){
                    if (type.equals("1")) {
                        mFragments.add(new ProductSaleDetailedMapFragment(detailed.getContent().getScaleArea()));
                    }
                    if (type.equals("1")) {
                        mTitles.add("销售区域");
                    }
                }
                // The remaining tabs are added whatever the reply contained. For example, with
                // type "2" the titles are 我的订单, 价格体系, 活动政策 and 合同 only.
                mTitles.add("我的订单");
                if (type.equals("1")) {
                    mTitles.add("终端订单");

                }
                mTitles.add("价格体系");
                mTitles.add("活动政策");
                mTitles.add("合同");
                if (type.equals("1")) {
                    mTitles.add("下级客户");
                }

                // Fragments are added in the same order as the titles above: list, terminal list
                // (type "1"), price, activity, contract list, then lower-level list (type "1").
                mFragments.add(new ProductSaleDetailedListFragment("我的订单",companyUUid,productCode,channel));
                if (type.equals("1")) {
                    mFragments.add(new ProductSaleDetailedListFragment("终端订单",companyUUid,productCode,channel));
                }
                mFragments.add(new ProductSaleDetailedPriceFragment());
                mFragments.add(new ProductSaleDetailedActivityFragment());
                mFragments.add(new ProductSaleDetailedListFragment("合同",companyUUid,productCode,channel));
                if (type.equals("1")) {
                    mFragments.add(new ProductSaleDetailedListFragment("下级客户",companyUUid,productCode,channel));
                }

                // The adapter gets both lists, and the tab strip is bound to the pager only after
                // the pages exist.
                BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments,mTitles);
                mViewPager.setAdapter(adapter);
                mTabLayout.setupWithViewPager(mViewPager);
                break;
        }
    }

}
