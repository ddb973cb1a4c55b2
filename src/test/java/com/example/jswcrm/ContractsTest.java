package com.example.jswcrm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.userInfo.UserInformation;
import com.example.cloudlibrary.CloudMainTab;
import com.example.jswcrm.ui.AddClietnContractActivity;
import com.example.jswcrm.ui.ContractAuditActivity;
import com.example.jswcrm.ui.ContractDetailsActivity;
import com.example.jswcrm.ui.ContractListActivity;
import com.example.jswcrm.ui.ContractSelectProductActivity;
import com.example.jswcrm.ui.OrdersDetailsActivity;
import com.example.jswcrm.ui.OrdersLIstActivity;
import com.example.jswcrm.ui.ProductListActivity;
import com.example.jswcrm.ui.ProductTrendActivity;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.example.stubserver.ProgramStart.idle;
import static com.example.stubserver.ProgramStart.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The CRM contract, order and product jobs. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    static final String H1 = "https://203.0.113.1:37777/api/";
    static final String H10 = "https://203.0.113.10:37777/api/";
    static final String H23 = "https://203.0.113.23:37777/api/";
    static final String OK = "{\"errCode\":0,\"msg\":\"OK\",\"content\":";
    static final String PRODUCTS = OK + "{\"content\":[{\"productCode\":\"p-1\",\"productName\":\"干红2015\",\"price\":120.0,"
            + "\"productCatName\":\"红酒\",\"channel\":\"ktv\",\"companyUuid\":\"c-1\",\"spec\":6,\"enableQrcode\":true}]}}";
    static final String CONTRACT = "{\"uuid\":\"k-1\",\"no\":\"HT-001\",\"title\":\"年度供货合同\",\"amount\":2400.0,"
            + "\"partyACompanyName\":\"醇香酒业\",\"partyBCompanyName\":\"醇香酒行\",\"partyAChargeName\":\"张三\",\"partyBChargeName\":\"王老板\","
            + "\"startTime\":1700000000000,\"endTime\":1730000000000,\"products\":[]}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signInAsEmployeeWithCrm() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":["
                        + "{\"id\":3,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"navs\":[{\"id\":6,\"title\":\"CRM\"},{\"id\":9,\"title\":\"商家\"},{\"id\":4,\"title\":\"我的\"}]}]}",
                OK + "{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\",\"department_id\":2,\"company_info\":{\"id\":3}}}}");
        backend.answer("GET", H23 + "analysis", OK + "{\"customer\":12,\"order\":5,\"contract\":3,\"visit\":{\"visit\":7,\"customer\":4}}}");
        backend.answer("GET", "https://api.example/public/department/chargeDepartment", OK + "[]}");
    }

    /** CRM tab → orders: my company's orders; a row opens the order with seller, buyer, products and total. */
    @Test
    public void ordersAreListedAndOpened() {
        backend.answer("GET", H1 + "orders", OK + "{\"content\":[{\"uuid\":\"o-1\",\"title\":\"十月进货单\",\"orderCode\":\"DD-7\","
                + "\"sellerName\":\"醇香酒业\",\"buyerName\":\"醇香酒行\",\"lastModifiedDate\":1700000000000}]}}");
        backend.answer("GET", H1 + "orders/o-1", OK + "{\"uuid\":\"o-1\",\"title\":\"十月进货单\",\"orderCode\":\"DD-7\",\"sellerName\":\"醇香酒业\","
                + "\"buyerName\":\"醇香酒行\",\"totalAmount\":1440.0,\"homeOwnerName\":\"王老板\",\"remark\":\"月底前送达\","
                + "\"products\":[{\"productName\":\"干红2015\",\"channel\":\"ktv\",\"productNum\":12,\"productPrice\":120.0,\"totalPrice\":1440.0}]}}");
        Activity orders = fromCrmTab(R.id.crm_order);
        assertEquals(OrdersLIstActivity.class, orders.getClass());
        String url = backend.request("GET", H1 + "orders").url;
        assertTrue(url, url.contains("customerUuid=c-1") && url.contains("page=0"));
        assertTrue(shown(orders), shown(orders).contains("十月进货单"));

        tap(orders, "十月进货单");
        Activity order = open(shadowOf(orders).getNextStartedActivity());
        assertEquals(OrdersDetailsActivity.class, order.getClass());
        Screens.idle(order, 50);
        String texts = shown(order);
        assertTrue(texts, texts.contains("DD-7") && texts.contains("醇香酒业") && texts.contains("醇香酒行") && texts.contains("1440.0")
                && texts.contains("数量(件):12") && texts.contains("月底前送达"));
    }

    /** A new contract (the Intent ClientActivity builds): refused once without a product, then a product and its quantity are added and it is submitted. */
    @Test
    public void contractIsCreatedAndSubmitted() {
        backend.answer("GET", H10 + "products", PRODUCTS);
        backend.answer("POST", H10 + "contracts", OK + "{\"uuid\":\"k-9\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddClietnContractActivity.class);
        intent.putExtra("type", "1");
        Activity form = open(intent);
        ((EditText) form.findViewById(R.id.contract_title)).setText("年度供货合同");
        ((EditText) form.findViewById(R.id.contract_client)).setText("醇香酒行");
        Screens.ripple(form.findViewById(R.id.contract_submit));
        idle(100);
        assertEquals("请添加产品并填写数量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("POST", H10 + "contracts"));

        Screens.ripple(form.findViewById(R.id.contract_add_product));
        ShadowActivity.IntentForResult toPick = shadowOf(form).getNextStartedActivityForResult();
        Activity pick = open(toPick.intent);
        assertEquals(ContractSelectProductActivity.class, pick.getClass());
        assertTrue(backend.request("GET", H10 + "products").url.contains("channel=1"));
        tap(pick, "干红2015");
        Screens.idle(pick, 50);
        Screens.assertRoom(Screens.withText(pick.findViewById(R.id.select_product_ok), "确定"));
        Screens.ripple(pick.findViewById(R.id.select_product_ok));
        shadowOf(form).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle(100);
        assertTrue(shown(form), shown(form).contains("干红2015"));

        // the quantity of the line
        View quantity = form.findViewById(R.id.product_skilled);
        quantity.performClick();
        ShadowActivity.IntentForResult toNum = shadowOf(form).getNextStartedActivityForResult();
        Activity num = open(toNum.intent);
        ((EditText) num.findViewById(R.id.content_num)).setText("20");
        num.findViewById(R.id.right_button).performClick();
        shadowOf(form).receiveResult(toNum.intent, shadowOf(num).getResultCode(), shadowOf(num).getResultIntent());
        idle(100);
        assertTrue(shown(form), shown(form).contains("合计：￥2400.0"));

        Screens.ripple(form.findViewById(R.id.contract_submit));
        idle(300);
        String body = backend.request("POST", H10 + "contracts").bodyText();
        assertTrue(body, body.contains("\"title\":\"年度供货合同\"") && body.contains("\"productCode\":\"p-1\"") && body.contains("\"number\":\"20\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** My order sent back for changes (ContractAuditActivity as MySubmittedAdapter opens it) re-opens filled; another distributor and product are set and it goes out as an order. */
    @Test
    public void rejectedOrderIsResubmittedAsAnOrder() {
        backend.answer("GET", H10 + "oa/flow-instance/f-7", OK + "{\"sourceId\":7,\"title\":\"十月进货单\",\"type\":\"order\",\"auditStatus\":\"Reject\",\"createTime\":1700000000000,"
                + "\"steps\":[{\"approverAuditValues\":[{\"auditStatus\":\"Reject\",\"name\":\"张三\"}]}]}}");
        backend.answer("GET", H10 + "orders/7", OK + "{\"uuid\":\"o-7\",\"title\":\"十月进货单\",\"buyerUuid\":\"c-1\",\"buyerName\":\"醇香酒行\","
                + "\"sellerUuid\":\"c-9\",\"sellerName\":\"醇香酒业\",\"customUuid\":\"cu-1\",\"totalAmount\":1440.0,\"createdDate\":1700000000000,"
                + "\"lastModifiedDate\":1700000000000,\"lastDeliveryTime\":1700000000000,"
                + "\"products\":[{\"productCode\":\"p-1\",\"productName\":\"干红2015\",\"channel\":\"ktv\",\"productNum\":12,\"productPrice\":120.0}]}}");
        backend.answer("GET", H10 + "orders/getcustomer", OK + "{\"content\":[{\"customUuid\":\"cu-2\",\"sourceUUID\":\"c-8\",\"sourceName\":\"佳酿贸易\",\"distributorProducts\":[]}]}}");
        backend.answer("GET", H10 + "orders/getproduct", OK + "[{\"productCode\":\"p-2\",\"productName\":\"白葡萄2018\",\"channel\":\"ktv\",\"price\":80.0}]}");
        backend.answer("POST", H1 + "orders", OK + "{\"uuid\":\"o-8\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractAuditActivity.class);
        intent.putExtra("fiuuid", "f-7");
        intent.putExtra("type", "mine");
        Activity audit = open(intent);
        Screens.idle(audit, 50);
        Screens.assertRoom(Screens.withText(audit.findViewById(R.id.audit_Resubmit), "重新提交"), audit.findViewById(R.id.onclick_im));
        assertTrue(!audit.findViewById(R.id.audit_ok).isShown() && !audit.findViewById(R.id.audit_no).isShown());
        Screens.ripple(audit.findViewById(R.id.audit_Resubmit));
        Activity form = open(shadowOf(audit).getNextStartedActivityForResult().intent);
        assertEquals(AddClietnContractActivity.class, form.getClass());
        assertTrue(shown(form), shown(form).contains("十月进货单\n醇香酒行\n经销商：醇香酒业\n合计：￥1440.0") && shown(form).contains("干红2015"));

        Screens.ripple(form.findViewById(R.id.contract_distributor));
        ShadowActivity.IntentForResult toDistributor = shadowOf(form).getNextStartedActivityForResult();
        Activity distributors = open(toDistributor.intent);
        assertTrue(backend.request("GET", H10 + "orders/getcustomer").url.contains("companyUuidZd=c-1"));
        tap(distributors, "佳酿贸易");
        shadowOf(form).receiveResult(toDistributor.intent, shadowOf(distributors).getResultCode(), shadowOf(distributors).getResultIntent());

        Screens.ripple(form.findViewById(R.id.contract_add_product));
        ShadowActivity.IntentForResult toSettings = shadowOf(form).getNextStartedActivityForResult();
        Activity settings = open(toSettings.intent);
        Screens.ripple(settings.findViewById(R.id.add_product));
        ShadowActivity.IntentForResult toPick = shadowOf(settings).getNextStartedActivityForResult();
        Activity pick = open(toPick.intent);
        assertTrue(backend.request("GET", H10 + "orders/getproduct").url.contains("companyUuidJss=c-8"));
        tap(pick, "白葡萄2018");
        Screens.ripple(pick.findViewById(R.id.select_product_ok));
        shadowOf(settings).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Screens.idle(settings, 100);
        android.support.v7.widget.RecyclerView products = settings.findViewById(R.id.product_list);
        View raise = products.getChildAt(1).findViewById(R.id.add_num);
        View lower = products.getChildAt(0).findViewById(R.id.reduce_num);
        Screens.assertRoom(raise, lower, settings.findViewById(R.id.add_product), settings.findViewById(R.id.product_submit));
        Screens.touch(raise);
        // a quantity lowered to 0 shows 0, so raising it again gives 1
        Screens.touch(products.getChildAt(1).findViewById(R.id.reduce_num));
        Screens.idle(settings, 10);
        assertEquals("0", ((EditText) products.getChildAt(1).findViewById(R.id.product_num)).getText().toString());
        Screens.touch(products.getChildAt(1).findViewById(R.id.add_num));
        // a typed decimal quantity is lowered from its whole part
        EditText typed = products.getChildAt(0).findViewById(R.id.product_num);
        typed.setText("12.5");
        typed.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        Screens.idle(settings, 10);
        Screens.touch(products.getChildAt(0).findViewById(R.id.reduce_num));
        settings.findViewById(R.id.product_submit).performClick();
        shadowOf(form).receiveResult(toSettings.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        Screens.idle(form, 100);
        assertTrue(shown(form), shown(form).contains("经销商：佳酿贸易\n合计：￥1400.0"));
        View lines = form.findViewById(R.id.contract_product_list);
        Screens.assertRoom(Screens.withText(lines, "干红2015"), Screens.withText(lines, "白葡萄2018"));
        Screens.assertRoom(form.findViewById(R.id.contract_distributor), form.findViewById(R.id.contract_add_product), form.findViewById(R.id.contract_submit));

        Screens.ripple(form.findViewById(R.id.contract_submit));
        idle(300);
        String body = backend.request("POST", H1 + "orders").bodyText();
        assertTrue(body, body.contains("\"sellerUuid\":\"c-8\"") && body.contains("\"buyerUuid\":\"c-1\"") && body.contains("\"title\":\"十月进货单\"")
                && body.contains("\"productCode\":\"p-1\"") && body.contains("\"productNum\":\"11\"") && body.contains("\"productCode\":\"p-2\"")
                && body.contains("\"productNum\":\"1\""));
        assertEquals(0, count("POST", H10 + "contracts"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** The order approval (OrderAuditActivity, which no screen opens yet: the extras it reads): my sent-back order offers 重新提交, an approver 通过 and 驳回. */
    @Test
    public void orderApprovalOffersTheSubmitterResubmitAndTheApproverAVerdict() {
        backend.answer("GET", H10 + "orders/7", OK + "{\"uuid\":\"o-7\",\"title\":\"十月进货单\",\"operationName\":\"安\",\"totalAmount\":1440.0,\"createdDate\":1700000000000,"
                + "\"lastModifiedDate\":1700000000000,\"lastDeliveryTime\":1700000000000,\"products\":[]}}");
        backend.answer("GET", H10 + "oa/flow-instance/f-7", OK + "{\"steps\":[{\"approverAuditValues\":[{\"auditStatus\":\"Reject\",\"name\":\"张三\"}]}]}}");
        Activity mine = orderAudit("mine", "Reject");
        Screens.assertRoom(Screens.withText(mine.findViewById(R.id.audit_Resubmit), "重新提交"), mine.findViewById(R.id.onclick_im));
        assertTrue(!mine.findViewById(R.id.audit_ok).isShown() && !mine.findViewById(R.id.audit_no).isShown());
        Activity check = orderAudit("check", "InAudit");
        Screens.assertRoom(Screens.withText(check.findViewById(R.id.audit_ok), "通过"), Screens.withText(check.findViewById(R.id.audit_no), "驳回"));
        assertTrue(!check.findViewById(R.id.audit_Resubmit).isShown());
    }

    private static Activity orderAudit(String type, String status) {
        com.example.data_library.flowInstance.FlowInstanceContent content = new com.example.data_library.flowInstance.FlowInstanceContent();
        content.setUuid("f-7");
        content.setSourceId("7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.example.jswcrm.ui.OrderAuditActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        Activity audit = open(intent);
        Screens.idle(audit, 50);
        return audit;
    }

    /** The contract list (ClientActivity's entry) → a contract's details; the search shows the contracts found. */
    @Test
    public void contractsAreListedViewedAndSearched() {
        backend.answer("GET", H10 + "contracts", OK + "{\"content\":[" + CONTRACT + "]}}");
        backend.answer("GET", H10 + "contracts/k-1", OK + CONTRACT.replace("\"products\"", "\"attachments\":[\"http://files.example/k-1.png\"],\"products\"") + "}");
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), ContractListActivity.class));
        assertTrue(backend.request("GET", H10 + "contracts").url.contains("page=0"));
        assertTrue(shown(list), shown(list).contains("年度供货合同") && shown(list).contains("客户：醇香酒行"));

        tap(list, "年度供货合同");
        Activity details = open(shadowOf(list).getNextStartedActivity());
        assertEquals(ContractDetailsActivity.class, details.getClass());
        String texts = shown(details);
        assertTrue(texts, texts.contains("合同编号：HT-001") && texts.contains("醇香酒业") && texts.contains("2400.0") && texts.contains("王老板"));
        Screens.idle(details, 10);
        View attachment = ((android.view.ViewGroup) details.findViewById(R.id.contract_picture)).getChildAt(0);
        Screens.assertRoom(details.findViewById(R.id.contract_number), details.findViewById(R.id.contract_money), attachment);
        attachment.performClick();
        assertEquals("http://files.example/k-1.png", shadowOf(details).getNextStartedActivity().getStringArrayListExtra("attachments").get(0));

        Screens.idle(list, 50);
        Screens.assertRoom(((android.view.ViewGroup) list.findViewById(R.id.contract_search)).getChildAt(0));
        Screens.ripple(list.findViewById(R.id.contract_search));
        Activity search = open(shadowOf(list).getNextStartedActivity());
        EditText keyword = search.findViewById(com.example.cloudlibrary.R.id.edt_search);
        keyword.setText("供货");
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(300);
        String url = backend.request("GET", H10 + "contracts").url;
        assertTrue(url, url.contains("partAuuid=c-1") && (url.contains("keyword=供货") || url.contains("keyword=%E4%BE%9B%E8%B4%A7")));
        assertTrue(shown(search), shown(search).contains("年度供货合同"));
    }

    /** A contract whose details carry no product list still shows its details. */
    @Test
    public void aContractWithoutProductsIsShown() {
        backend.answer("GET", H10 + "contracts", OK + "{\"content\":[" + CONTRACT + "]}}");
        backend.answer("GET", H10 + "contracts/k-1", OK + CONTRACT.replace(",\"products\":[]", "") + "}");
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), ContractListActivity.class));
        tap(list, "年度供货合同");
        Activity details = open(shadowOf(list).getNextStartedActivity());
        String texts = shown(details);
        assertTrue(texts, texts.contains("合同编号：HT-001") && texts.contains("王老板"));
    }

    /** The product catalogue (FounderActivity / ClientActivity, type "1") lists products with price and category. */
    @Test
    public void catalogueListsProducts() {
        backend.answer("GET", H10 + "products", PRODUCTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("type", "1");
        Activity list = open(intent);
        assertTrue(backend.request("GET", H10 + "products").url.contains("page=0"));
        String texts = shown(list);
        assertTrue(texts, texts.contains("干红2015") && texts.contains("价格：120.0") && texts.contains("分类：红酒"));
    }

    /** CRM tab → more → logistics: a product of the catalogue shows where its goods went, counted by kind. */
    @Test
    public void productTrendIsTraced() {
        backend.answer("GET", H10 + "products", PRODUCTS);
        backend.answer("GET", "https://api.tradeflow.example/public/logistics/flow", OK + "{\"list\":[["
                + "{\"type\":\"厂家\",\"latitude\":\"30.20\",\"longitude\":\"120.10\"},"
                + "{\"type\":\"经销商\",\"latitude\":\"30.30\",\"longitude\":\"120.20\"},"
                + "{\"type\":\"终端\",\"latitude\":\"30.40\",\"longitude\":\"120.30\"}]]}}");
        Activity more = fromCrmTab(R.id.crm_more);
        more.findViewById(R.id.logistics_ll).performClick();
        Activity list = open(shadowOf(more).getNextStartedActivity());
        assertEquals(ProductListActivity.class, list.getClass());
        tap(list, "干红2015");
        Activity trend = open(shadowOf(list).getNextStartedActivity());
        assertEquals(ProductTrendActivity.class, trend.getClass());
        String url = backend.request("GET", "https://api.tradeflow.example/public/logistics/flow").url;
        assertTrue(url, url.contains("goodsCode=p-1") && url.contains("channel=ktv") && url.contains("companyId=c-1"));
        assertEquals("1", ((TextView) trend.findViewById(R.id.tv_manufactor)).getText().toString());
        assertEquals("1", ((TextView) trend.findViewById(R.id.tv_distributor)).getText().toString());
        assertEquals("1", ((TextView) trend.findViewById(R.id.tv_terminal)).getText().toString());
    }

    /** A supplier's product (the Intent MyCompanySupplierAdapter builds) → its sales: "my orders" asks by productCode and lists them. */
    @Test
    public void productSalesListOrdersByProductCode() {
        backend.answer("GET", H10 + "products-areas/company/c-1", OK + "{\"productCode\":\"p-1\",\"channel\":\"ktv\",\"scaleArea\":\"\"}}");
        backend.answer("GET", H10 + "orders", OK + "{\"content\":[{\"uuid\":\"o-1\",\"title\":\"十月进货单\",\"orderCode\":\"DD-7\",\"auditStatus\":\"Audited\","
                + "\"totalAmount\":1440.0,\"createdDate\":1700000000000,\"lastModifiedDate\":1700000000000},{\"uuid\":\"o-2\",\"orderCode\":\"DD-8\","
                + "\"auditStatus\":\"InAudit\",\"totalAmount\":240.0,\"createdDate\":1700000000000}]}}");
        backend.answer("GET", H10 + "contracts", OK + "{\"content\":[]}}");
        backend.answer("GET", H10 + "customer", OK + "{\"content\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.example.jswcrm.ui.ProductSaleDetailedActivity.class);
        intent.putExtra("product", new com.google.gson.Gson().fromJson("{\"product_code\":\"p-1\",\"product_name\":\"干红2015\",\"channel\":\"ktv\"}",
                com.example.jswcrm.json.supplier.SupplierContentContentProduct.class));
        intent.putExtra("type", "1");
        intent.putExtra("pType", "1");
        intent.putExtra("companyuuid", "c-1");
        Activity sales = open(intent);
        assertTrue(backend.request("GET", H10 + "products-areas/company/c-1").url.contains("productCode=p-1"));
        ((android.support.v4.view.ViewPager) sales.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        idle(500);
        for (Backend.Request sent : backend.requests()) {
            assertTrue(sent.url, !sent.url.contains("productcode="));
        }
        String url = backend.request("GET", H10 + "orders").url;
        assertTrue(url, url.contains("productCode=p-1") && url.contains("channel=ktv"));
        assertTrue(shown(sales), shown(sales).contains("订单编号：DD-7") && shown(sales).contains("已结束"));
        Screens.idle(sales, 50);
        android.view.ViewGroup pager = sales.findViewById(R.id.viewpager);
        View page = null; // the page in view: its second order has room too
        for (int i = 0; i < pager.getChildCount(); i++) {
            page = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : page;
        }
        assertNotNull(page);
        Screens.assertRoom(Screens.withText(page, "订单编号：DD-8"));
    }

    static final String SUPPLIER = "{\"sourceuuid\":\"c-9\",\"companyuuid\":\"c-1\",\"source_name\":\"醇香酒业\",\"operation_name\":\"李厂长\","
            + "\"level\":1,\"contract_count\":2,\"product\":[{\"product_code\":\"p-1\",\"product_name\":\"干红2015\",\"channel\":\"ktv\"}]}";

    /** The merchants tab (nav 9) lists my suppliers; a supplier's level label opens its details with its products. */
    @Test
    public void suppliersAreListedAndOpened() {
        backend.answer("GET", H1 + "suppliers", OK + "{\"content\":[" + SUPPLIER + "]}}");
        backend.answer("GET", H1 + "products", PRODUCTS);
        Activity tab = open(workspace());
        ((CloudMainTab) tab).onComplete((RippleView) tab.findViewById(com.example.cloudlibrary.R.id.bottom_menu_rv7));
        Screens.idle(tab, 500);
        assertTrue(backend.request("GET", H1 + "suppliers").url.endsWith("page=0"));
        String texts = shown(tab);
        assertTrue(texts, texts.contains("醇香酒业") && texts.contains("厂家") && texts.contains("合同(2)"));

        tap(tab, "厂家");
        Activity details = open(shadowOf(tab).getNextStartedActivity());
        assertEquals(com.example.jswcrm.ui.SupplierDetailsActivity.class, details.getClass());
        Screens.idle(details, 500);
        assertTrue(backend.request("GET", H1 + "products").url.contains("supplier=c-9"));
        texts = shown(details);
        assertTrue(texts, texts.contains("企业代表：李厂长") && texts.contains("干红2015") && texts.contains("价格：120.0"));
        Screens.assertRoom(Screens.withText(details.findViewById(R.id.viewpager), "干红2015"));
        com.example.cloudlibrary.CompanyAdminTest.assertWords(details, R.id.supplier_Product, R.id.supplier_contract, R.id.supplier_cost, R.id.product_details_sc);

        View order = Screens.withText(details.getWindow().getDecorView(), "下单"); // the order button opens the order form for this supplier
        Screens.assertRoom(order);
        order.performClick();
        Intent toOrder = shadowOf(details).getNextStartedActivity();
        assertEquals(com.example.jswcrm.ui.AddOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        assertEquals("4", toOrder.getStringExtra("type"));
    }

    /** Ordering from a supplier (the Intent SupplierDetailsActivity builds): a product it sells, a quantity, the order sent to it. */
    @Test
    public void orderIsPlacedWithSupplier() {
        backend.answer("GET", H10 + "orders/getproduct", OK + "[{\"productCode\":\"p-1\",\"productName\":\"干红2015\",\"channel\":\"ktv\",\"price\":120.0}]}");
        backend.answer("POST", H1 + "orders", OK + "{\"uuid\":\"o-9\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.example.jswcrm.ui.AddOrderActivity.class);
        intent.putExtra("type", "4");
        intent.putExtra("contentContent", new com.google.gson.Gson().fromJson(SUPPLIER, com.example.jswcrm.json.supplier.SupplierContentContent.class));
        Activity form = open(intent);
        assertTrue(shown(form), shown(form).contains("供应商：醇香酒业"));
        ((EditText) form.findViewById(R.id.order_title)).setText("十一月进货单");

        Screens.ripple(form.findViewById(R.id.order_add_product));
        ShadowActivity.IntentForResult toPick = shadowOf(form).getNextStartedActivityForResult();
        Activity pick = open(toPick.intent);
        assertTrue(backend.request("GET", H10 + "orders/getproduct").url.contains("companyUuidJss=c-9"));
        tap(pick, "干红2015");
        Screens.ripple(pick.findViewById(R.id.select_product_ok));
        shadowOf(form).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle(100);

        form.findViewById(R.id.product_skilled).performClick();
        ShadowActivity.IntentForResult toNum = shadowOf(form).getNextStartedActivityForResult();
        Activity num = open(toNum.intent);
        ((EditText) num.findViewById(R.id.content_num)).setText("12");
        num.findViewById(R.id.right_button).performClick();
        shadowOf(form).receiveResult(toNum.intent, shadowOf(num).getResultCode(), shadowOf(num).getResultIntent());
        idle(100);
        assertTrue(shown(form), shown(form).contains("订单金额：￥1440.0"));

        Screens.ripple(form.findViewById(R.id.order_submit));
        idle(300);
        String body = backend.request("POST", H1 + "orders").bodyText();
        assertTrue(body, body.contains("\"sellerUuid\":\"c-9\"") && body.contains("\"title\":\"十一月进货单\"")
                && body.contains("\"productCode\":\"p-1\"") && body.contains("\"productNum\":\"12\""));
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** Catalogue → product details → settings: the case spec and QR tracing are changed and sent on Back. */
    @Test
    public void productSettingsAreSentOnBack() throws Exception {
        backend.answer("POST", H10 + "products/p-1/config", OK + "null}");
        Activity settings = productSettings();
        // the row of the product is stored with what the catalogue says (spec 6, QR on)
        com.example.base_library.sql.CRMProductSetting row = new com.example.base_library.sql.BaseDaoImpl<>(settings,
                com.example.base_library.sql.CRMProductSetting.class).getDao().queryForId(31L);
        assertEquals(Integer.valueOf(6), row.getNumber());
        assertEquals("6", ((TextView) settings.findViewById(R.id.product_specifications)).getText().toString());

        Screens.idle(settings, 50);
        Screens.assertRoom(Screens.withText(settings.findViewById(R.id.setting_product_specifications), "产品规格"), settings.findViewById(R.id.product_specifications));
        Screens.ripple(settings.findViewById(R.id.setting_product_specifications));
        android.app.Dialog wheel = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) wheel.findViewById(R.id.wheel_option)).setValue(11);
        wheel.findViewById(R.id.wheel_confirm).performClick();
        settings.findViewById(R.id.product_code).performClick(); // QR tracing off
        settings.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        idle(300);
        String body = backend.request("POST", H10 + "products/p-1/config").bodyText();
        assertTrue(body, body.contains("\"spec\":\"12\"") && body.contains("\"enableQrcode\":false"));
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    /** The product's price tiers: a channel picked among the product's channels, nine prices, saved as the product's config. */
    @Test
    public void priceTiersAreSaved() {
        backend.answer("GET", H1 + "channels", OK + "[{\"channelEnName\":\"ktv\",\"name\":\"KTV渠道\"}]}");
        backend.answer("POST", H10 + "products", OK + "null}");
        Activity settings = productSettings();
        Screens.idle(settings, 50);
        Screens.assertRoom(Screens.withText(settings.findViewById(R.id.setting_product_price), "设置价格体系"));
        Screens.ripple(settings.findViewById(R.id.setting_product_price));
        Activity prices = open(shadowOf(settings).getNextStartedActivityForResult().intent);
        Screens.ripple(prices.findViewById(R.id.setting_product_channelName));
        ShadowActivity.IntentForResult toChannel = shadowOf(prices).getNextStartedActivityForResult();
        Activity channels = open(toChannel.intent);
        assertTrue(backend.request("GET", H1 + "channels").url.endsWith("productCode=p-1"));
        tap(channels, "KTV渠道");
        shadowOf(prices).receiveResult(toChannel.intent, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
        assertTrue(shown(prices), shown(prices).contains("KTV渠道"));
        int[] fields = {R.id.manufactor_productPrice, R.id.manufactor_productPrice_min, R.id.manufactor_productPrice_max,
                R.id.firstClient_productPrice, R.id.firstClient_productPrice_min, R.id.firstClient_productPrice_max,
                R.id.secondClient_productPrice, R.id.secondClient_productPrice_min, R.id.secondClient_productPrice_max};
        String[] values = {"80", "70", "90", "100", "95", "110", "120", "115", "130"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) prices.findViewById(fields[i])).setText(values[i]);
        }
        Screens.idle(prices, 50);
        Screens.assertRoom(Screens.withText(prices.getWindow().getDecorView(), "保存"));
        tap(prices, "保存");
        idle(300);
        String body = backend.request("POST", H10 + "products").bodyText();
        assertTrue(body, body.contains("\"channel\":\"ktv\"") && body.contains("\"productCode\":\"p-1\"") && body.contains("\"price\":80.0")
                && body.contains("\"middlemanPrice\":100.0") && body.contains("\"endMaxPrice\":130.0"));
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
        assertTrue(prices.isFinishing());
    }

    /** Back with nothing changed closes the settings without sending anything. */
    @Test
    public void unchangedProductSettingsSendNothing() {
        Activity settings = productSettings();
        settings.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        idle(200);
        assertTrue(settings.isFinishing());
        assertEquals(0, count("POST", H10 + "products/p-1/config"));
    }

    /** A product's rebate settings show as the server keeps them, and an open rebate is sent back open. */
    @Test
    public void openRebateStaysOpenWhenSavedAgain() {
        backend.answer("GET", "https://api.shop.example/public/code/cost_config", OK + "{\"d_is_open\":\"1\",\"d_amount\":\"5\","
                + "\"d_unq_amount\":\"1\",\"c_is_open\":\"0\",\"b_is_open\":\"0\"}}");
        backend.answer("POST", "https://api.shop.example/public/code/cost_config", "{\"errCode\":0,\"msg\":\"设置成功\"}");
        Activity settings = productSettings();
        Screens.ripple(settings.findViewById(R.id.positioning_rebate));
        Activity rebate = open(shadowOf(settings).getNextStartedActivity());
        idle(300);
        assertEquals(View.VISIBLE, rebate.findViewById(com.example.cloudlibrary.R.id.consumer_ll).getVisibility());
        Screens.ripple(rebate.findViewById(com.example.cloudlibrary.R.id.select_person));
        idle(300);
        String body = backend.request("POST", "https://api.shop.example/public/code/cost_config").bodyText();
        assertTrue(body, body.contains("\"d_is_open\":true") && body.contains("\"c_is_open\":false") && body.contains("\"dAmount\":\"5\""));
    }

    /** A product's channels show as the server keeps them, and a save sends them back. */
    @Test
    public void productChannelsAreShownAndKept() {
        backend.answer("GET", H1 + "products/p-1/channels", OK + "[{\"channelEnName\":\"KA\",\"name\":\"商超\"}]}");
        backend.answer("POST", H1 + "products/p-1/channels", "{\"errCode\":0,\"msg\":\"设置成功\"}");
        Activity settings = productSettings();
        Screens.ripple(settings.findViewById(R.id.setting_product_channel));
        Activity channels = open(shadowOf(settings).getNextStartedActivityForResult().intent);
        Screens.idle(channels, 50);
        assertTrue(shown(channels), shown(channels).contains("商超"));
        Screens.assertRoom(Screens.withText(channels.findViewById(R.id.channel_submit), "提交"));
        Screens.ripple(channels.findViewById(R.id.channel_submit));
        idle(300);
        assertEquals("{\"ids\":[\"KA\"]}", backend.request("POST", H1 + "products/p-1/channels").bodyText());
    }

    // ---- helpers ----

    /** The product catalogue (type "1", answered with PRODUCTS) → the details of 干红2015 (p-1) → its settings (product_details_sc). */
    private Activity productSettings() {
        backend.answer("GET", H10 + "products", PRODUCTS);
        backend.answer("GET", "https://api.shop.example/public/lib/info", OK + "{\"goods_id\":31,\"goods_code\":\"p-1\",\"goods_name\":\"干红2015\","
                + "\"shop_price\":\"120.00\",\"goods_attrs\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("type", "1");
        Activity list = open(intent);
        tap(list, "干红2015");
        Activity product = open(shadowOf(list).getNextStartedActivity());
        assertEquals(com.example.jswcrm.ui.ProductDetailsActivity.class, product.getClass());
        assertTrue(backend.request("GET", "https://api.shop.example/public/lib/info").url.contains("goods_code=p-1"));
        Screens.idle(product, 50);
        Screens.assertRoom(product.findViewById(R.id.viewpager), Screens.withText(product.findViewById(R.id.product_details_tabs), "参数详情"),
                product.findViewById(R.id.product_details_sc));
        product.findViewById(R.id.product_details_sc).performClick();
        Activity settings = open(shadowOf(product).getNextStartedActivityForResult().intent);
        assertEquals(com.example.jswcrm.ui.ProductDetailsMoreSettingActivity.class, settings.getClass());
        return settings;
    }

    /** The Intent ActivityLoding builds for the signed-in employee's role (with its navs). */
    private static Intent workspace() {
        Intent routed = new Intent(RuntimeEnvironment.getApplication(), CloudMainTab.class);
        routed.putExtra("userInfoRoles", (java.io.Serializable) UserInformation.getInstance().getUserInformationContent().getAuthorities().get(0));
        return routed;
    }

    /** Opens the workspace (CloudMainTab), switches to the CRM tab and taps one of its entries. */
    private Activity fromCrmTab(int entry) {
        Activity tab = open(workspace());
        ((CloudMainTab) tab).onComplete((RippleView) tab.findViewById(com.example.cloudlibrary.R.id.bottom_menu_rv3));
        idle(300);
        Screens.ripple(tab.findViewById(entry));
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertNotNull("the CRM tab opened nothing", next);
        return open(next);
    }



    /** Taps the row showing text: its nearest RippleView with a listener, or clickable view. */
    private static void tap(Activity screen, String text) {
        View view = Screens.withText(screen.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text + " in " + shown(screen), view);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof RippleView && Screens.hasRippleListener((RippleView) v)) {
                Screens.ripple(v);
                idle(100);
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("the row of " + text + " does not react");
    }


    private static String shown(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    private int count(String method, String url) {
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.method.equals(method) && (request.url.equals(url) || request.url.startsWith(url + "?"))) {
                n++;
            }
        }
        return n;
    }
}
