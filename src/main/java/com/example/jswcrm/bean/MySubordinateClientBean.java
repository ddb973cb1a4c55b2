/*
 * Binds one client company row: initViews marks authentication with a coloured dot and shows the
 * star count, the level when it is non-zero, a location marker when any address has GPS, the
 * company name, representative details when the record has constants, and the address. A ripple
 * tap opens the add-order screen carrying the whole company record. Each view whose visibility
 * changes has it set on every bind, so recycled rows keep nothing from the previous company.
 */
package com.example.jswcrm.bean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.comapny.AddressDetails;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.csstextview.CSSTextView;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.AddOrderActivity;

public class MySubordinateClientBean extends RecyclerView.ViewHolder {
    CSSTextView client_company_name;
    TextView client_legal_representative;
    TextView client_date;
    TextView cuc_catalog;
    RippleView client_company_item;
    LinearLayout makeACall;

    ImageView client_auth;
    TextView client_legal_star;
    TextView client_legal_gps;
    TextView client_legal_level;
    TextView client_legal_representative2;


    public MySubordinateClientBean(View itemView) {
        super(itemView);
        client_company_name = (CSSTextView) itemView.findViewById(R.id.client_company_name);
        client_legal_representative = (TextView) itemView.findViewById(R.id.client_legal_representative);
        client_date = (TextView) itemView.findViewById(R.id.client_date);
        cuc_catalog = (TextView) itemView.findViewById(R.id.cuc_catalog);
        client_company_item = (RippleView) itemView.findViewById(R.id.client_company_item);
        makeACall = (LinearLayout) itemView.findViewById(R.id.makeACall);

        client_auth = (ImageView) itemView.findViewById(R.id.client_auth);
        client_legal_star = (TextView) itemView.findViewById(R.id.client_legal_star);
        client_legal_gps = (TextView) itemView.findViewById(R.id.client_legal_gps);
        client_legal_level = (TextView) itemView.findViewById(R.id.client_legal_level);

        client_legal_representative2 = (TextView) itemView.findViewById(R.id.client_legal_representative2);

    }

    public void initViews(final ComapnyDetailsContent contentList, int position, final Activity activity) {
        if (contentList.getAuthStatus() == 1) { // 是否认证
            // Only authStatus 1 counts as authenticated; any other value, such as 0 or 2, gets the
            // gray dot.
            client_auth.setBackgroundResource(R.drawable.yuan_jxs);
        } else {
            client_auth.setBackgroundResource(R.drawable.yuan_gray);
        }
        client_legal_star.setText(String.valueOf(contentList.getStar()));
        // Level 0 hides the level label; e.g. level 3 shows "3".
        if (contentList.getLevel() == 0) {
            client_legal_level.setVisibility(View.GONE);
        } else {
            client_legal_level.setVisibility(View.VISIBLE);
            client_legal_level.setText(String.valueOf(contentList.getLevel()));
        }
        // 任一地址带有定位时显示定位标识
        client_legal_gps.setVisibility(View.GONE);
        // The marker is hidden first, then shown at the first address with non-null GPS, where the
        // loop stops; the address list must be non-null because size is called on it.
        if (contentList.getAddresses().size() > 0) {
            for (AddressDetails addressDetails : contentList.getAddresses()) {
                if (addressDetails.getGps() != null) {
                    client_legal_gps.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // The catalog header stays hidden in this list even though the sort letter is still set on
        // it.
        cuc_catalog.setVisibility(View.GONE);
        cuc_catalog.setText(contentList.sortLetters);
        client_company_name.setText(contentList.getName());
        // The representative name and the company kind appear only when the constants list is
        // non-empty; the company object must be non-null here and again for the address line
        // below.
        if (contentList.getConstants() != null && contentList.getConstants().size() > 0) {
            client_legal_representative.setText(contentList.getCompany().getOperName() == null ? "" : contentList.getCompany().getOperName());
            client_legal_representative.setVisibility(View.VISIBLE);

            client_legal_representative2.setVisibility(View.VISIBLE);
            // Two leading spaces separate the kind from the name; a null kind leaves only the
            // spaces, and a kind "LLC" shows "  LLC".
            client_legal_representative2.setText("  " + (contentList.getCompany().getEconKind() == null ? "" : contentList.getCompany().getEconKind()));
        } else {
            client_legal_representative.setText("");
            client_legal_representative.setVisibility(View.GONE);

            client_legal_representative2.setVisibility(View.GONE);
        }
        client_date.setText(contentList.getCompany().getAddress());
        client_company_item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(activity, AddOrderActivity.class);
                Bundle bundle = new Bundle();
                // The mode string "3" is sent under "type" beside the record, which is passed
                // whole as a Serializable extra, so everything it references must also be
                // serializable.
                bundle.putString("type", "3");
                bundle.putSerializable("details", contentList);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        makeACall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


}
