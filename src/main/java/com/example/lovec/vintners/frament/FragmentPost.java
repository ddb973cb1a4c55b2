package com.example.lovec.vintners.frament;

import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.collection.CollectionTidContentContent;
import com.example.lovec.vintners.ui.ActivityForumDetailed_;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * "My collection" tab of collected forum threads (favourites of idtype tid); a row opens the
 * thread. Signed in only.
 */
public class FragmentPost extends FragmentCollectionList<CollectionTidContentContent> {

    @Override
    String idType() {
        return "tid";
    }

    @Override
    Type pageType() {
        return new TypeToken<Result<Page<CollectionTidContentContent>>>() {}.getType();
    }

    @Override
    String titleOf(CollectionTidContentContent item) {
        return item.getTitle();
    }

    @Override
    void open(CollectionTidContentContent item) {
        if (item.getContent() == null) {
            return;
        }
        ActivityForumDetailed_.intent(getActivity())
                .fname(item.getContent().getSubject())
                .replies("" + item.getContent().getReplies())
                .tid("" + item.getContent().getTid())
                .views("" + item.getContent().getViews())
                .start();
    }
}
