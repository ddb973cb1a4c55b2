package com.example.lovec.vintners.frament;

import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.collection.CollectionAidContents;
import com.example.lovec.vintners.ui.ActivityNewsDetailed_;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * "My collection" tab of collected news articles (favourites of idtype aid); a row opens the
 * article. Signed in only.
 */
public class FragmentArticle extends FragmentCollectionList<CollectionAidContents> {

    @Override
    String idType() {
        return "aid";
    }

    @Override
    Type pageType() {
        return new TypeToken<Result<Page<CollectionAidContents>>>() {}.getType();
    }

    @Override
    String titleOf(CollectionAidContents item) {
        return item.getTitle();
    }

    @Override
    void open(CollectionAidContents item) {
        String aid = item.getContent() != null && item.getContent().getId() != null ? "" + item.getContent().getId() : "";
        ActivityNewsDetailed_.intent(getActivity())
                .id(aid)
                .titles(item.getTitle())
                .title("酒商新闻")
                .imgs(item.getContent() == null ? null : item.getContent().getPic())
                .url(HttpUrl.NewsDetails + aid + ".html")
                .start();
    }
}
