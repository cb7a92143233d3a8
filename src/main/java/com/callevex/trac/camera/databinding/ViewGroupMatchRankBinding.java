/*
 * Binds the group match rank layout, inflated straight into a caller's parent, to a content
 * RecyclerView and two HorizontalScrollViews, one for a header and one for content. inflate
 * attaches the layout and binds parent, so getRoot() is the caller's view. bind resolves the three
 * ids in order and throws naming the first missing one. It wires no scrolling or adapter; that is
 * left to whoever uses the fields.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class ViewGroupMatchRankBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rvContentList;

    /**
     * scrollViewContent and scrollViewHeader share a type and are told apart only by their ids,
     * scroll_view_content and scroll_view_header.
     */
    @NonNull
    public final HorizontalScrollView scrollViewContent;

    @NonNull
    public final HorizontalScrollView scrollViewHeader;

    private ViewGroupMatchRankBinding(
            @NonNull View rootView, @NonNull RecyclerView rvContentList,
            @NonNull HorizontalScrollView scrollViewContent,
            @NonNull HorizontalScrollView scrollViewHeader) {
        this.rootView = rootView;
        this.rvContentList = rvContentList;
        this.scrollViewContent = scrollViewContent;
        this.scrollViewHeader = scrollViewHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGroupMatchRankBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate adds the content to parent; the
        // returned view is not kept.
        inflater.inflate(R.layout.view_group_match_rank, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewGroupMatchRankBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_content_list;
            RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
            if (rvContentList == null) {
                break missingId;
            }

            id = R.id.scroll_view_content;
            HorizontalScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContent == null) {
                break missingId;
            }

            id = R.id.scroll_view_header;
            HorizontalScrollView scrollViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewHeader == null) {
                break missingId;
            }

            // Passed in field order; the two scroll views share a type, so their positions must
            // match the constructor's.
            return new ViewGroupMatchRankBinding(rootView, rvContentList, scrollViewContent,
                    scrollViewHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
