package com.example.cloudlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.cloudlibrary.ui.AddWarehouseActivity;
import com.example.cloudlibrary.ui.BatchDetailsActivity;
import com.example.cloudlibrary.ui.LookLogisticsActivity;
import com.example.cloudlibrary.ui.OrderWaitGoodsActivity;
import com.example.cloudlibrary.ui.ProductStockDetailsActivity;
import com.example.cloudlibrary.ui.ScanCodeWarehouseActivity;
import com.example.cloudlibrary.ui.SelectPersonActivity;
import com.example.cloudlibrary.ui.WarehouseListActivity;
import com.example.cloudlibrary.ui.WorehouseOrderDetailsActivity;
import com.example.jswcrm.json.batch.BatchContent;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.example.jswcrm.ui.GoodsBatchListActivity;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.example.cloudlibrary.WorkspaceTest.API;
import static com.example.cloudlibrary.WorkspaceTest.OK;
import static com.example.cloudlibrary.WorkspaceTest.idle;
import static com.example.testsupport.Screens.ripple;
import static com.example.cloudlibrary.WorkspaceTest.inRow;
import static com.example.cloudlibrary.WorkspaceTest.rowWithText;
import static com.example.stubserver.ProgramStart.open;
import static com.example.stubserver.ProgramStart.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The warehouse: stock, scanning in, receiving, a product's stock, a new warehouse. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    static final String SHOP = "https://api.shop.example/public/";
    static final String STORE = "https://api.cloudstore.example/public/";
    static final String EMPLOYEE = OK + "{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\","
            + "\"company_info\":{\"id\":3,\"company_name\":\"酒庄一号\"}}}}";

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<ScanCodeWarehouseActivity> scanning;

    @After
    public void noFixNoScanner() {
        LocationClient.setStandInFix(null);
        if (scanning != null) {
            scanning.pause().stop().destroy();
        }
    }

    /** The warehouse tab shows the first warehouse's figures and stock; the switch shows the other's; "all products" lists its stock. */
    @Test
    public void warehouseTabShowsStockAndSwitchesWarehouse() {
        Activity tab = warehouseTab();
        String texts = Screens.texts(tab.findViewById(R.id.bottom_menuFrameLayout));
        assertTrue(texts, texts.contains("主仓") && texts.contains("出库数量: 干红2015") && texts.contains("120")
                && texts.contains("8") && texts.contains("9"));
        Screens.assertRoom(tab.findViewById(R.id.warehouse_storage), tab.findViewById(R.id.warehouse_out),
                tab.findViewById(R.id.check_warehouse), tab.findViewById(R.id.orders_list));

        tab.findViewById(R.id.warehouse_title).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View list = popup.getContentView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        ripple(rowWithText(list, "二号仓"));
        idle(500);
        texts = Screens.texts(tab.findViewById(R.id.bottom_menuFrameLayout));
        assertEquals("二号仓", ((TextView) tab.findViewById(R.id.warehouse_title)).getText().toString());
        assertTrue(texts, texts.contains("出库数量: 白葡2018") && !texts.contains("干红2015"));

        tab.findViewById(R.id.product_information).performClick();
        Intent toAll = shadowOf(tab).getNextStartedActivity();
        backend.answer("GET", STORE + "wms/warehouse_product_index", OK + "[{\"warehouse_uuid\":\"w-2\",\"goods_name\":\"白葡2018\","
                + "\"lib_goods_code\":\"g-2\",\"channel\":\"retail\",\"num\":60,\"un_out\":0}]}");
        Activity all = open(toAll);
        idle(300);
        assertTrue(backend.request("GET", STORE + "wms/warehouse_product_index").url.contains("warehouse=w-2&page=0"));
        String rows = Screens.texts(all.getWindow().getDecorView());
        assertTrue(rows, rows.contains("产品列表") && rows.contains("出库数量: 白葡2018") && rows.contains("60"));
    }

    /** Stock-in lists the records, opens a stock-in batch and scans codes into it; an unknown code is refused once. */
    @Test
    public void goodsAreScannedIntoTheWarehouse() {
        Activity tab = warehouseTab();
        ripple(tab.findViewById(R.id.warehouse_storage));
        Intent toList = shadowOf(tab).getNextStartedActivity();
        backend.answer("GET", STORE + "code/warehouse_product_in", OK + "{\"content\":[{\"goods_name\":\"干红2015\",\"in_num\":10,"
                + "\"operation_company_name\":\"酒庄一号\",\"update_time\":\"2026-12-01\",\"name\":\"ann\"}]}}");
        Activity list = open(toList);
        idle(300);
        String rows = Screens.texts(list.getWindow().getDecorView());
        assertTrue(rows, rows.contains("入库列表") && rows.contains("干红2015--10箱"));

        backend.answer("POST", STORE + "code/warehouse_batch", OK + "{\"batch_uuid\":\"b-9\",\"product_in\":{\"in_uuid\":\"in-9\"}}}");
        list.findViewById(R.id.add_warehouse_product).performClick();
        idle(300);
        String batch = backend.request("POST", STORE + "code/warehouse_batch").bodyText();
        assertTrue(batch, batch.contains("\"warehouse\":\"w-1\"") && batch.contains("\"type\":\"product_in\""));
        Activity scanner = scanner(shadowOf(list).getNextStartedActivity());

        backend.answer("POST", "https://api.stockhub.example/public/code/scan_in", "{\"errCode\":1,\"msg\":\"无效的二维码\"}");
        read("X-UNKNOWN");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());

        backend.answer("POST", "https://api.stockhub.example/public/code/scan_in", "{\"errCode\":0,\"msg\":\"入库成功\",\"content\":"
                + "{\"goods_name\":\"干红2015\",\"create_time\":\"2026-12-17 10:00\"}}");
        read("C-001");
        String sent = backend.request("POST", "https://api.stockhub.example/public/code/scan_in").bodyText();
        assertTrue(sent, sent.contains("\"code\":\"C-001\"") && sent.contains("\"in_uuid\":\"in-9\"") && sent.contains("\"batch_uuid\":\"b-9\"")
                && sent.contains("\"warehouse\":\"w-1\"") && sent.contains("浙江省 杭州市 西湖区"));
        ListView scans = scanner.findViewById(R.id.sc_list);
        String scanned = Screens.texts(scans.getAdapter().getView(0, null, scans)); // the row the list shows on top
        assertTrue(scanned, scanned.contains("干红2015") && scanned.contains("2026-12-17 10:00"));

        ((ScanCodeWarehouseActivity) scanner).submit(null);
        assertTrue(scanner.isFinishing());
    }

    /** An incoming order's logistics are tracked, each step with its text and time. */
    @Test
    public void incomingOrderLogisticsAreTracked() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", EMPLOYEE);
        backend.answer("GET", SHOP + "wms/company_shipping", OK + "{\"data\":[{\"time\":\"2026-12-09 08:00\",\"context\":\"已揽收\"},"
                + "{\"time\":\"2026-12-10 09:00\",\"context\":\"已签收\"}]}}");
        // a waiting order's 查看物流 opens it so
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookLogisticsActivity.class);
        intent.putExtra("shipping_no", "SF100");
        intent.putExtra("shipping_code", "shunfeng");
        Activity track = open(intent);
        Screens.idle(track, 300);
        assertTrue(backend.request("GET", SHOP + "wms/company_shipping").url.endsWith("?type=fast100&shipping_no=SF100&shipping_code=shunfeng"));
        View shown = track.getWindow().getDecorView();
        Screens.assertRoom(Screens.withText(shown, "已揽收"), Screens.withText(shown, "已签收"), Screens.withText(shown, "2026-12-10 09:00"));
    }

    /** An incoming order's product is received all at once; the stock-in names the shipped batch as its source. */
    @Test
    public void incomingOrderIsReceivedAllAtOnce() {
        Activity tab = warehouseTab();
        ripple(tab.findViewById(R.id.check_warehouse));
        Intent toOrders = shadowOf(tab).getNextStartedActivity();
        assertEquals(OrderWaitGoodsActivity.class.getName(), toOrders.getComponent().getClassName());
        backend.answer("GET", "https://api.example/public/wms/warehouse_wait_in", OK + "[{\"order_uuid\":\"o-1\",\"title\":\"酒庄一号的订单\","
                + "\"order_code\":\"DD001\",\"order_status_word\":\"已发货\",\"create_time\":\"2026-12-10\",\"content\":["
                + "{\"goods_name\":\"干红2015\",\"out_num\":20,\"out_shipping_status\":1,\"out_uuid\":\"out-1\",\"batch_uuid\":\"b-1\",\"order_uuid\":\"o-1\"}]}]}");
        Activity orders = open(toOrders);
        idle(300);
        assertTrue(backend.request("GET", "https://api.example/public/wms/warehouse_wait_in").url.endsWith("warehouse=w-1"));
        String rows = Screens.texts(orders.getWindow().getDecorView());
        assertTrue(rows, rows.contains("订单编号：DD001") && rows.contains("干红2015") && rows.contains("待入库"));
        View waiting = orders.getWindow().getDecorView();
        Screens.assertRoom(inRow(waiting, "订单编号：DD001", R.id.look_logistics), inRow(waiting, "订单编号：DD001", R.id.look_orders),
                inRow(waiting, "干红2015", R.id.product_stock));

        ripple(inRow(orders.getWindow().getDecorView(), "干红2015", R.id.product_stock));
        Intent toBatch = shadowOf(orders).getNextStartedActivity();
        assertEquals(BatchDetailsActivity.class.getName(), toBatch.getComponent().getClassName());
        backend.answer("GET", SHOP + "code/scan_in", OK + "{\"content\":[{\"now_scan_code\":\"C-100\"},{\"now_scan_code\":\"C-101\"},"
                + "{\"now_scan_code\":\"C-102\"}]}}");
        Activity batch = open(toBatch);
        idle(300);
        assertTrue(backend.request("GET", SHOP + "code/scan_in").url.contains("batch_uuid=b-1"));
        String codes = Screens.texts(batch.getWindow().getDecorView());
        assertTrue(codes, codes.contains("C-100") && codes.contains("C-101"));
        View scanned = batch.getWindow().getDecorView();
        Screens.assertRoom(Screens.withText(scanned, "C-100"), Screens.withText(scanned, "C-102"), batch.findViewById(R.id.quick_storage));

        backend.answer("POST", SHOP + "code/warehouse_batch", OK + "{\"batch_uuid\":\"b-in\",\"product_in\":{\"in_uuid\":\"in-1\"}}}");
        backend.answer("POST", SHOP + "code/request", "{\"errCode\":0,\"msg\":\"入库成功\"}");
        ripple(batch.findViewById(R.id.quick_storage));
        fix();
        String sent = backend.request("POST", SHOP + "code/request").bodyText();
        assertTrue(sent, sent.contains("\"fast\":1") && sent.contains("\"in_uuid\":\"in-1\"") && sent.contains("\"source_out_uuid\":\"out-1\"")
                && sent.contains("\"source_batch_uuid\":\"b-1\"") && sent.contains("\"order\":\"o-1\""));
    }

    /** An order awaiting shipment is opened; "出库" opens an outgoing batch and goods are scanned out; with batches left it picks among them. */
    @Test
    public void orderIsShippedByScanningGoodsOut() {
        Activity tab = warehouseTab();
        ripple(tab.findViewById(R.id.orders_list));
        Intent toOrders = shadowOf(tab).getNextStartedActivity();
        backend.answer("GET", STORE + "wms/warehouse_order", OK + "{\"content\":[{\"seller_uuid\":\"c-1\",\"buyer_uuid\":\"c-7\","
                + "\"buyer_name\":\"张记酒行\",\"created_date\":\"2026-12-01\",\"order_code\":\"DD007\",\"product_name\":\"干红2015\","
                + "\"product_num\":12,\"order_id_uuid\":\"o-7\",\"shipment_status\":\"0\",\"last_delivery_time\":\"2026-12-20\"}]}}");
        Activity orders = open(toOrders);
        idle(300);
        assertTrue(backend.request("GET", STORE + "wms/warehouse_order").url.contains("warehouse=w-1"));
        String rows = Screens.texts(orders.getWindow().getDecorView());
        assertTrue(rows, rows.contains("干红2015--12箱") && rows.contains("客户：张记酒行") && rows.contains("待发货"));

        ripple(rowWithText(orders.getWindow().getDecorView(), "干红2015--12箱"));
        Intent toDetails = shadowOf(orders).getNextStartedActivity();
        backend.answer("GET", STORE + "wms/warehouse_order_detail", OK + "{\"title\":\"张记酒行的订单\",\"order_code\":\"DD007\","
                + "\"seller_name\":\"酒庄一号\",\"buyer_name\":\"张记酒行\",\"created_date\":\"2026-12-01\","
                + "\"last_delivery_time\":\"2026-12-20\",\"order_product\":[{\"channel\":\"retail\",\"product_name\":\"干红2015\",\"product_num\":\"12\"}],"
                + "\"out_product\":[{\"out_shipping_status\":1,\"warehouse_name\":\"主仓\",\"update_time\":\"2026-12-02\","
                + "\"content\":[{\"goods_name\":\"干红2015\",\"out_num\":6,\"channel\":\"retail\",\"batch_uuid\":\"b-6\"}]}]}}");
        Activity details = open(toDetails);
        idle(300);
        assertTrue(backend.request("GET", STORE + "wms/warehouse_order_detail").url.endsWith("order=o-7"));
        String shown = Screens.texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张记酒行的订单") && shown.contains("DD007"));
        View order = details.getWindow().getDecorView();
        Screens.assertRoom(Screens.withText(order, "产品名称：干红2015"), details.findViewById(R.id.out_worehouse), details.findViewById(R.id.consignee));
        // the consignee form sends nothing before an address and a logistics company are chosen
        ripple(details.findViewById(R.id.consignee));
        Activity consignee = open(shadowOf(details).getNextStartedActivityForResult().intent);
        ripple(consignee.findViewById(R.id.submit_information));
        assertEquals("请选择收货地址和物流公司", ShadowToast.getTextOfLatestToast());
        View shipments = details.findViewById(R.id.order_information);
        ((View) shipments.getParent().getParent()).scrollTo(0, shipments.getTop()); // scrolled down to the shipments
        Screens.assertRoom(Screens.withText(order, "已发货"), inRow(order, "干红2015", R.id.look_logistics));

        backend.answer("GET", STORE + "code/warehouse_un_shipping", OK + "[]}");
        backend.answer("GET", API + "customer/relate", OK + "{\"level\":1}}");
        backend.answer("POST", STORE + "code/warehouse_batch", OK + "{\"batch_uuid\":\"b-out\",\"product_in\":{\"out_uuid\":\"out-9\"}}}");
        ripple(details.findViewById(R.id.out_worehouse));
        idle(500);
        String batch = backend.request("POST", STORE + "code/warehouse_batch").bodyText();
        assertTrue(batch, batch.contains("\"type\":\"product_out\"") && batch.contains("\"order_uuid\":\"o-7\""));
        scanner(shadowOf(details).getNextStartedActivity());
        backend.answer("POST", "https://api.stockhub.example/public/code/scan_out", OK + "{\"goods_name\":\"干红2015\",\"create_time\":\"2026-12-17 11:00\"}}");
        read("C-002");
        String sent = backend.request("POST", "https://api.stockhub.example/public/code/scan_out").bodyText();
        assertTrue(sent, sent.contains("\"code\":\"C-002\"") && sent.contains("\"out_uuid\":\"out-9\"") && sent.contains("\"order_uuid\":\"o-7\"")
                && sent.contains("\"mark\":\"order_out\"") && sent.contains("\"batch_uuid\":\"b-out\""));

        // an order with batches not yet shipped picks among them, for shipping to the customer
        backend.answer("GET", STORE + "code/warehouse_un_shipping", OK + "[{\"batch_uuid\":\"b-out\"}]}");
        ripple(details.findViewById(R.id.out_worehouse));
        idle(500);
        Intent toBatches = shadowOf(details).getNextStartedActivity();
        assertEquals("com.example.jswcrm.ui.GoodsBatchListActivity", toBatches.getComponent().getClassName());
        assertEquals("order_out", toBatches.getStringExtra("mark"));
    }

    /** The consignee form's batch pick lists the order's unshipped batches; 确定 hands back the ticked one. */
    @Test
    public void shippedBatchesArePickedForTheConsignee() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", EMPLOYEE);
        backend.answer("GET", "https://api.sample-shop.example/public/code/warehouse_un_shipping", OK + "["
                + "{\"batch_uuid\":\"b-1\",\"batch_code\":\"PC-01\",\"goods_name\":\"干红2015\",\"out_num\":6,\"create_time\":\"2026-12-01 10:00:00\",\"update_time\":\"2026-12-01 11:00:00\"},"
                + "{\"batch_uuid\":\"b-2\",\"batch_code\":\"PC-02\",\"goods_name\":\"干红2015\",\"out_num\":6,\"create_time\":\"2026-12-02 10:00:00\",\"update_time\":\"2026-12-02 11:00:00\"}]}");
        // the consignee form's 选择批次 opens it so
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsBatchListActivity.class);
        intent.putExtra("order", "o-7");
        intent.putExtra("warehouse", "w-1");
        intent.putExtra("type", "goods");
        Activity batches = open(intent);
        idle(300);
        assertTrue(backend.request("GET", "https://api.sample-shop.example/public/code/warehouse_un_shipping").url.endsWith("warehouse=w-1&order=o-7"));
        inRow(batches.getWindow().getDecorView(), "PC-02", R.id.select_img).performClick();
        View ok = batches.findViewById(R.id.determines);
        Screens.assertRoom(ok);
        ok.performClick();
        assertEquals(101, shadowOf(batches).getResultCode());
        ArrayList<?> picked = (ArrayList<?>) shadowOf(batches).getResultIntent().getSerializableExtra("batchContents");
        assertEquals(1, picked.size());
        assertEquals("b-2", ((BatchContent) picked.get(0)).getBatch_uuid());
        assertTrue(batches.isFinishing());
    }

    /** A stock row opens the product's stock in that warehouse: its orders, then its stock-outs; an order opens for shipping. */
    @Test
    public void productStockIsShownByOrdersAndStockOuts() {
        Activity tab = warehouseTab();
        ripple(rowWithText(tab.findViewById(R.id.warehouse_list), "出库数量: 干红2015"));
        Intent toStock = shadowOf(tab).getNextStartedActivity();
        assertEquals(ProductStockDetailsActivity.class.getName(), toStock.getComponent().getClassName());
        backend.answer("GET", "https://api.example/public/wms/warehouse_product_order", OK + "{\"content\":[{\"uuid\":\"o-7\",\"buyer_name\":\"张记酒行\","
                + "\"buyer_uuid\":\"c-7\",\"seller_uuid\":\"c-1\",\"product_num\":12,\"order_code\":\"DD007\",\"created_date\":\"2026-12-01\","
                + "\"last_delivery_time\":\"2026-12-20\",\"shipment_status\":\"0\"}]}}");
        Activity stock = open(toStock);
        idle(300);
        String url = backend.request("GET", "https://api.example/public/wms/warehouse_product_order").url;
        assertTrue(url, url.contains("warehouse=w-1") && url.contains("goods_code=g-1") && url.contains("channel=retail"));
        String rows = Screens.texts(stock.getWindow().getDecorView());
        assertTrue(rows, rows.contains("张记酒行") && rows.contains("12瓶") && rows.contains("订单编号：DD007") && rows.contains("待发货"));
        // the system recreates the screen, and with it the product's stock, from the saved state
        Activity again = Robolectric.buildActivity(ProductStockDetailsActivity.class, toStock).setup().recreate().get();
        idle(300);
        assertTrue(Screens.texts(again.getWindow().getDecorView()).contains("张记酒行"));

        backend.answer("GET", "https://api.example/public/code/warehouse_product_out", OK + "{\"content\":[{\"out_num\":6,"
                + "\"update_time\":\"2026-12-02\",\"batch_code\":\"CK-01\",\"buyer_name\":\"张记酒行\",\"operation_staff_name\":\"ann\"}]}}");
        stock.findViewById(R.id.stock_out).performClick();
        idle(300);
        rows = Screens.texts(stock.getWindow().getDecorView());
        assertTrue(rows, rows.contains("出库编号：CK-01") && rows.contains("6瓶"));
        backend.answer("GET", "https://api.example/public/code/warehouse_product_in", OK + "{\"content\":[]}}");
        stock.findViewById(R.id.stock_in).performClick();
        idle(300);
        assertEquals(View.VISIBLE, stock.findViewById(R.id.loding_page).getVisibility());

        stock.findViewById(R.id.stock_order).performClick();
        idle(300);
        ripple(rowWithText(stock.getWindow().getDecorView(), "张记酒行"));
        Intent toOrder = shadowOf(stock).getNextStartedActivity();
        assertEquals(WorehouseOrderDetailsActivity.class.getName(), toOrder.getComponent().getClassName());
        assertEquals("out", toOrder.getStringExtra("type"));
    }

    /** The tab lays out every stock row of the warehouse, with the name of a known channel; the second one opens that product's stock. */
    @Test
    public void everyStockRowIsLaidOutAndOpens() throws Exception {
        ChannelContent retail = new ChannelContent();
        retail.setChannelEnName("retail");
        retail.setName("零售");
        new BaseDaoImpl<>(RuntimeEnvironment.getApplication(), ChannelContent.class).getDao().create(retail);
        Activity tab = warehouseTab();
        assertTrue(Screens.texts(tab.findViewById(R.id.warehouse_list)), Screens.withText(tab.findViewById(R.id.warehouse_list), "零售") != null);
        View second = rowWithText(tab.findViewById(R.id.warehouse_list), "出库数量: 桃红2016");
        assertTrue("the second stock row is not laid out", second != null);
        second.requestRectangleOnScreen(new android.graphics.Rect(0, 0, second.getWidth(), second.getHeight()), true);
        Screens.idle(tab, 50);
        Screens.assertRoom(second);
        ripple(second);
        Intent toStock = shadowOf(tab).getNextStartedActivity();
        assertEquals(ProductStockDetailsActivity.class.getName(), toStock.getComponent().getClassName());
        assertEquals("g-3", toStock.getStringExtra("goods_code"));
        assertEquals("ktv", toStock.getStringExtra("channel"));
    }

    /** "详细资料" opens the new-warehouse form; a missing name stops it once; people, address and products complete it. */
    @Test
    public void newWarehouseIsCreated() {
        Activity tab = warehouseTab();
        tab.findViewById(R.id.warehouse_details).performClick();
        AddWarehouseActivity form = (AddWarehouseActivity) open(shadowOf(tab).getNextStartedActivity());
        Screens.idle(form, 50);
        assertEquals("添加仓库", ((TextView) form.findViewById(R.id.warehouse_title)).getText().toString());
        save(form);
        assertEquals("请输入仓库名称", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.warehouser_name)).setText("三号仓");
        backend.answer("GET", "https://203.0.113.10:37777/jsw_api/public/app/colleague_all_post", OK + "["
                + "{\"user_id\":\"21\",\"staff_uuid\":\"s-2\",\"name\":\"张三\",\"post_code\":\"p-2\",\"post_name\":\"仓管\",\"department_name\":\"仓储部\"},"
                + "{\"user_id\":\"22\",\"staff_uuid\":\"s-3\",\"name\":\"李四\",\"phone\":\"13900000022\",\"post_code\":\"p-3\",\"post_name\":\"主管\",\"department_name\":\"仓储部\"}]}");
        pickPerson(form, "仓库负责人", "李四", "13900000022");
        pickPerson(form, "仓库管理员", "张三", null);

        Screens.touch(labelled(form, "仓库地址"));
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        Intent place = new Intent();
        place.putExtra("province", "浙江省");
        place.putExtra("city", "杭州市");
        place.putExtra("district", "西湖区");
        place.putExtra("address", "文三路1号");
        place.putExtra("latitude", "30.27");
        place.putExtra("longitude", "120.15");
        shadowOf(form).receiveResult(toMap.intent, Activity.RESULT_OK, place);

        ripple(form.findViewById(R.id.select_product));
        ShadowActivity.IntentForResult toProducts = shadowOf(form).getNextStartedActivityForResult();
        ProductListContentContent wine = new ProductListContentContent();
        wine.setProductName("干红2015");
        wine.setProductCode("g-1");
        wine.setSelect(true);
        ArrayList<ProductListContentContent> picked = new ArrayList<>();
        picked.add(wine);
        Intent products = new Intent();
        products.putExtra("content", picked);
        shadowOf(form).receiveResult(toProducts.intent, Activity.RESULT_OK, products);
        Screens.idle(form, 100);
        Screens.assertRoom(Screens.withText(form.getWindow().getDecorView(), "干红2015"), form.findViewById(R.id.select_product));

        backend.answer("POST", "https://203.0.113.23:37777/jsw_api/public/wms/warehouse", "{\"errCode\":0,\"msg\":\"OK\"}");
        save(form);
        idle(500);
        String body = backend.request("POST", "https://203.0.113.23:37777/jsw_api/public/wms/warehouse").bodyText();
        assertTrue(body, body.contains("\"name\":\"三号仓\"") && body.contains("浙江省 杭州市 西湖区 文三路1号")
                && body.contains("\"charge_post_code\":[{\"uid\":\"22\",\"post_code\":\"p-3\"}]")
                && body.contains("\"manager_post_code\":[{\"uid\":\"21\",\"post_code\":\"p-2\"}]") && body.contains("\"goods_code\":\"g-1\""));
        assertEquals("仓库添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    // ---- helpers ----

    /** Signs in an employee with the warehouse nav, with two warehouses (the first with stock), and opens the workspace. */
    private Activity warehouseTab() {
        backend.answer("GET", "https://203.0.113.10:37777/jsw_api/public/wms/my_manage_warehouse", OK + "["
                + "{\"warehouse_uuid\":\"w-1\",\"name\":\"主仓\"},{\"warehouse_uuid\":\"w-2\",\"name\":\"二号仓\"}]}");
        backend.answer("GET", SHOP + "wms/warehouse_base?warehouse=w-1", OK + "{\"out_num\":8,\"in_num\":9,\"today_out_num\":\"3\","
                + "\"today_in_num\":\"4\",\"order_sum\":2,\"order_product_sum\":6}}");
        backend.answer("GET", SHOP + "wms/warehouse_base?warehouse=w-2", OK + "{\"out_num\":1,\"in_num\":1,\"today_out_num\":\"0\","
                + "\"today_in_num\":\"0\",\"order_sum\":0,\"order_product_sum\":0}}");
        backend.answer("GET", SHOP + "wms/warehouse_product_index?warehouse=w-1", OK + "[{\"warehouse_uuid\":\"w-1\",\"goods_name\":\"干红2015\","
                + "\"lib_goods_code\":\"g-1\",\"channel\":\"retail\",\"num\":120,\"un_out\":5},{\"warehouse_uuid\":\"w-1\","
                + "\"goods_name\":\"桃红2016\",\"lib_goods_code\":\"g-3\",\"channel\":\"ktv\",\"num\":30,\"un_out\":0}]}");
        backend.answer("GET", SHOP + "wms/warehouse_product_index?warehouse=w-2", OK + "[{\"warehouse_uuid\":\"w-2\",\"goods_name\":\"白葡2018\","
                + "\"lib_goods_code\":\"g-2\",\"channel\":\"retail\",\"num\":60,\"un_out\":0}]}");
        RuntimeEnvironment.getApplication().getSharedPreferences("conf", 0).edit().putBoolean("first", false).commit();
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":["
                + "{\"id\":3,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"navs\":[{\"id\":7,\"title\":\"仓库\"}]}]}", EMPLOYEE);
        backend.answer("GET", API + "employee", EMPLOYEE);
        Intent routed = route(backend);
        assertEquals(CloudMainTab.class.getName(), routed.getComponent().getClassName());
        Activity tab = open(routed);
        idle(500);
        ripple(tab.findViewById(R.id.bottom_menu_rv6));
        idle(500);
        assertTrue(backend.request("GET", "https://203.0.113.10:37777/jsw_api/public/wms/my_manage_warehouse").url.endsWith("uid=7"));
        return tab;
    }

    /** Opens the scan screen with camera permission; the scanner shows once the position is known. */
    private Activity scanner(Intent intent) {
        assertEquals(ScanCodeWarehouseActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanning = Robolectric.buildActivity(ScanCodeWarehouseActivity.class, intent).setup();
        fix();
        return scanning.get();
    }

    /** The phone's position becomes known (the location stand-in reports it). */
    private static void fix() {
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeNetWorkLocation);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setProvince("浙江省");
        here.setCity("杭州市");
        here.setDistrict("西湖区");
        LocationClient.setStandInFix(here);
        idle(500);
    }

    /** The scanner reads a code. */
    private static void read(String code) {
        assertTrue("no scanner is showing", CaptureFragment.standInRead(code));
        idle(500);
    }

    /** The form's picker row that shows label, with room on the screen. */
    private static View labelled(Activity form, String label) {
        Screens.idle(form, 50);
        View row = Screens.withText(form.getWindow().getDecorView(), label);
        while (row != null && !(row instanceof com.example.control_library.MyTabButtonPlus)) {
            row = (View) row.getParent();
        }
        Screens.assertRoom(row);
        return row;
    }

    /** Touches the form's 保存. */
    private static void save(Activity form) {
        Screens.idle(form, 50);
        View save = Screens.withText(form.getWindow().getDecorView(), "保存");
        Screens.assertRoom(save);
        Screens.touch(save);
    }

    /**
     * Opens the person picker from the form's row, ticks the person and hands the pick back. With a phone, the row's
     * phone icon is touched first without the call permission, which is then granted, and the call must follow.
     */
    private void pickPerson(Activity form, String label, String name, String phone) {
        Screens.touch(labelled(form, label));
        ShadowActivity.IntentForResult toPick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectPersonActivity.class.getName(), toPick.intent.getComponent().getClassName());
        Activity picker = open(toPick.intent);
        idle(300);
        if (phone != null) {
            String call = android.Manifest.permission.CALL_PHONE;
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(call);
            Screens.touch(inRow(picker.getWindow().getDecorView(), name, R.id.sp_item_phone));
            assertEquals(call, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(call);
            picker.onRequestPermissionsResult(shadowOf(picker).getLastRequestedPermission().requestCode, new String[]{call},
                    new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            Intent dialled = shadowOf(picker).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, dialled.getAction());
            assertEquals("tel:" + phone, dialled.getDataString());
        }
        ripple(inRow(picker.getWindow().getDecorView(), name, R.id.item_contacts));
        ripple(picker.findViewById(R.id.select_person));
        shadowOf(form).receiveResult(toPick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
    }
}
