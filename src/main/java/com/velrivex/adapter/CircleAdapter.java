package com.velrivex.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.velrivex.activity.CircleReleaseActivity_;
import com.velrivex.activity.PersonalCircleActivity_;
import com.velrivex.bean.CommentConfig;
import com.velrivex.json.circle.Content;
import com.velrivex.json.circle.Postpulishitems;
import com.velrivex.json.circle.Touser;
import com.velrivex.mvp.presenter.CirclePresenter;
import com.velrivex.widgets.CommentListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle feed: a header (cover image, the member's avatar and name, and on the main feed the
 * "publish" and "verify" buttons) followed by one row per post with its author, text, first
 * picture, time, likes and comments. A row's avatar or name opens that member's circle page;
 * like, comment, reply and delete (own posts only) go through the presenter.
 */
public class CircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    private int type;
    private String uid;
    private String name;
    private boolean showRelease;
    private boolean showAuth;
    private List<Content> datas = new ArrayList<>();
    private CirclePresenter presenter;
    private OnBgItemClickListener bgItem;
    private String coverUrl;

    public interface OnBgItemClickListener {
        void onBgItemClick();
    }

    /**
     * @param type        0 for a member's own page, 1 for the main feed
     * @param uid         the member shown in the header (null on the main feed: the signed-in one)
     * @param name        that member's name
     * @param showRelease whether the header shows the "publish" button
     * @param showAuth    whether the header shows the "verify" button
     */
    public CircleAdapter(Context context, int type, String uid, String name, boolean showRelease, boolean showAuth) {
        this.context = context;
        this.type = type;
        this.uid = uid;
        this.name = name;
        this.showRelease = showRelease;
        this.showAuth = showAuth;
    }

    public void setBgItem(OnBgItemClickListener bgItem) {
        this.bgItem = bgItem;
    }

    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    public List<Content> getDatas() {
        return datas;
    }

    public void setDatas(List<Content> datas) {
        this.datas = datas == null ? new ArrayList<Content>() : datas;
    }

    /**
     * Shows the given picture as the header's cover.
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        notifyItemChanged(0);
    }

    /**
     * Scrolls the list so that the row at position is at the top.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        manager.scrollToPositionWithOffset(position, 0);
        recyclerView.scrollToPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return datas.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.circle_head_item, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.circle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            bindHead((HeadHolder) holder);
        } else {
            bindItem((ItemHolder) holder, position - 1);
        }
    }

    private void bindHead(HeadHolder holder) {
        String headUid = uid;
        String headName = name;
        UserInformationContent me = UserInformation.getInstance().getUserInformationContent();
        if (headUid == null && me != null) {
            headUid = me.getUid() == null ? null : String.valueOf(me.getUid());
            headName = me.getUsername();
        }
        holder.name.setText(headName == null ? "" : headName);
        if (headUid != null) {
            MyApplication.setGlideHead(context, HttpUrl.ForumDetailedHead + headUid, holder.avatar);
        }
        if (coverUrl != null) {
            MyApplication.setGlide(context, coverUrl, holder.cover);
        }
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bgItem != null) {
                    bgItem.onBgItemClick();
                }
            }
        });
        holder.release.setVisibility(showRelease ? View.VISIBLE : View.GONE);
        holder.release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleReleaseActivity_.intent(context).start();
            }
        });
        holder.auth.setVisibility(showAuth ? View.VISIBLE : View.GONE);
        holder.auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened by name, as AppConfig does, so the feed does not depend on the
                // verification screen's generated class.
                Intent intent = new Intent();
                intent.setClassName(context, "com.velrivex.activity.CircleAuthenticationActivity_");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindItem(ItemHolder holder, final int circlePosition) {
        final Content item = datas.get(circlePosition);
        holder.author.setText(item.getAuthor());
        if (item.getUid() != null) {
            MyApplication.setGlideHead(context, HttpUrl.ForumDetailedHead + item.getUid(), holder.avatar);
        }
        View.OnClickListener openMember = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getUid() != null) {
                    PersonalCircleActivity_.intent(context).uid(String.valueOf(item.getUid())).name(item.getAuthor()).start();
                }
            }
        };
        holder.avatar.setOnClickListener(openMember);
        holder.author.setOnClickListener(openMember);
        String message = item.getMessage() == null ? "" : item.getMessage();
        if (item.getTopic() != null && item.getTopic().length() > 0) {
            message = "#" + item.getTopic() + "# " + message;
        }
        holder.message.setText(message);
        if (item.getPics() != null && item.getPics().size() > 0) {
            holder.picture.setVisibility(View.VISIBLE);
            MyApplication.setGlide(context, item.getPics().get(0), holder.picture);
        } else {
            holder.picture.setVisibility(View.GONE);
        }
        holder.time.setText(item.getDateline() == null ? "" : DateUtils.translateDate(item.getDateline() * 1000L));

        final UserInformationContent me = UserInformation.getInstance().getUserInformationContent();
        final String myUid = me == null || me.getUid() == null ? null : String.valueOf(me.getUid());
        boolean liked = false;
        StringBuilder likers = new StringBuilder();
        if (item.getAgreeusers() != null) {
            for (Touser t : item.getAgreeusers()) {
                if (likers.length() > 0) {
                    likers.append("，");
                }
                likers.append(t.getUsername());
                if (myUid != null && myUid.equals(String.valueOf(t.getUsreid()))) {
                    liked = true;
                }
            }
        }
        holder.likers.setText(likers.toString());
        holder.likers.setVisibility(likers.length() > 0 ? View.VISIBLE : View.GONE);
        holder.like.setText(liked ? "取消" : "赞");
        final boolean isLiked = liked;
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter == null) {
                    return;
                }
                if (isLiked) {
                    presenter.deleteFavort(circlePosition, myUid);
                } else {
                    presenter.addFavort(circlePosition);
                }
            }
        });
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    CommentConfig config = new CommentConfig();
                    config.circlePosition = circlePosition;
                    config.commentType = CommentConfig.Type.PUBLIC;
                    presenter.showEditTextBody(config);
                }
            }
        });
        boolean mine = myUid != null && item.getUid() != null && myUid.equals(String.valueOf(item.getUid()));
        holder.delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.deleteCircle(String.valueOf(item.getTid()));
                }
            }
        });
        holder.comments.setDatas(item.getPostpulishitems());
        holder.comments.setVisibility(item.getPostpulishitems() != null && item.getPostpulishitems().size() > 0 ? View.VISIBLE : View.GONE);
        holder.comments.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int commentPosition) {
                if (presenter == null) {
                    return;
                }
                Postpulishitems comment = item.getPostpulishitems().get(commentPosition);
                CommentConfig config = new CommentConfig();
                config.circlePosition = circlePosition;
                config.commentPosition = commentPosition;
                config.commentType = CommentConfig.Type.REPLY;
                config.replyUid = comment.getUid();
                config.replyName = comment.getAuthor();
                presenter.showEditTextBody(config);
            }
        });
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        ImageView avatar;
        TextView name;
        TextView release;
        TextView auth;

        HeadHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.circle_head_cover);
            avatar = (ImageView) itemView.findViewById(R.id.circle_head_avatar);
            name = (TextView) itemView.findViewById(R.id.circle_head_name);
            release = (TextView) itemView.findViewById(R.id.circle_head_release);
            auth = (TextView) itemView.findViewById(R.id.circle_head_auth);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView author;
        TextView message;
        ImageView picture;
        TextView time;
        TextView like;
        TextView comment;
        TextView delete;
        TextView likers;
        CommentListView comments;

        ItemHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.circle_item_avatar);
            author = (TextView) itemView.findViewById(R.id.circle_item_author);
            message = (TextView) itemView.findViewById(R.id.circle_item_message);
            picture = (ImageView) itemView.findViewById(R.id.circle_item_picture);
            time = (TextView) itemView.findViewById(R.id.circle_item_time);
            like = (TextView) itemView.findViewById(R.id.circle_item_like);
            comment = (TextView) itemView.findViewById(R.id.circle_item_comment);
            delete = (TextView) itemView.findViewById(R.id.circle_item_delete);
            likers = (TextView) itemView.findViewById(R.id.circle_item_likers);
            comments = (CommentListView) itemView.findViewById(R.id.commentList);
        }
    }
}
