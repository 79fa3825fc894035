/*
 * Shows chat messages in a recycler list; text and image messages each have a left and a right row
 * layout that share one holder class. A static map from layout id to cell layout is filled once
 * from the CellViewType enum and handed to every adapter. Each holder binds the sender's avatar,
 * name and colors, then either the message text or an image that is loaded asynchronously and
 * resized when it arrives.
 */
package com.prilaren.gifjaw.data.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilaren.common.adapter.recycleview.RecyclerAdapter;
import com.prilaren.common.adapter.recycleview.RecyclerBindDataViewHolder;
import com.prilaren.common.adapter.recycleview.RecyclerCellLayout;
import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.model.message.MessageModel;
import com.prilaren.gifjaw.data.model.message.MessageType;
import com.prilaren.gifjaw.data.model.other.UserModel;
import com.prilaren.gifjaw.lib.glide.GlideHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends RecyclerAdapter<MessageModel> {

    /**
     * Shared by all ChatAdapter instances; once the class is loaded it holds four entries, two
     * layout ids per holder class.
     */
    public static final Map<Integer, RecyclerCellLayout> cellLayouts = new HashMap<>();

    static{
        for(CellViewType cellViewType : CellViewType.values()){
            // Only the first two layoutIds entries are registered, so each enum constant must
            // supply at least two.
            configCellLayout(cellViewType.layoutIds[0], cellViewType.holderClass);
            configCellLayout(cellViewType.layoutIds[1], cellViewType.holderClass);
        }
    }

    static void configCellLayout(int layoutId, Class holderClass){
        // A repeated layout id would replace the earlier entry.
        cellLayouts.put(layoutId, new RecyclerCellLayout(layoutId, holderClass));
    }

    public ChatAdapter(List<MessageModel> dataList){
        super(dataList, cellLayouts);
    }

    public enum CellViewType {
        CellViewTypeText(MessageType.MessageTypeText,
                new int[]{R.layout.activity_chat_cell_text_left, R.layout.activity_chat_cell_text_right}, ChatTextViewHolder.class),
        CellViewTypeImage(MessageType.MessageTypeImage,
                new int[]{R.layout.activity_chat_cell_image_left, R.layout.activity_chat_cell_image_right},ChatImageViewHolder.class);

        public final MessageType messageType;
        public final int[] layoutIds;
        public final Class holderClass;

        CellViewType(MessageType messageType, int[] layoutIds, Class holderClass){
            this.messageType = messageType;
            this.layoutIds = layoutIds;
            this.holderClass = holderClass;
        }

        /**
         * Linear search over the constants; a message type with no matching cell type yields null,
         * which callers must handle.
         */
        public static CellViewType parseCellViewType(MessageType messageType){
            for(CellViewType cellViewType : CellViewType.values()){
                if(cellViewType.messageType == messageType){
                    return cellViewType;
                }
            }
            return null;
        }
    }

    public static class ChatTextViewHolder extends RecyclerBindDataViewHolder<MessageModel>{
        @BindView(R.id.cell_profile) ImageView cellProfile;
        @BindView(R.id.cell_name) TextView cellName;
        @BindView(R.id.bubble_layout) BubbleFrameLayout bubbleLayout;
        @BindView(R.id.bubble_text) TextView bubbleText;

        public ChatTextViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's views; bindData relies on this having
            // run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int index, MessageModel messageModel) {
            UserModel userModel = messageModel.getUserModel();

            GlideHelper.loadCircleImage(userModel.profile, cellProfile, null);
            cellName.setText(userModel.name);
            // The name takes the bubble color, and the text bubble is filled with it too, whereas
            // the image bubble uses it only as a border.
            cellName.setTextColor(userModel.bubbleColor);

            bubbleLayout.setBubbleContentColor(userModel.bubbleColor);

            bubbleText.setText(messageModel.message);
            bubbleText.setTextColor(userModel.textColor);
        }
    }

    public static class ChatImageViewHolder extends RecyclerBindDataViewHolder<MessageModel>{
        @BindView(R.id.cell_profile) ImageView cellProfile;
        @BindView(R.id.cell_name) TextView cellName;
        @BindView(R.id.bubble_layout) BubbleFrameLayout bubbleLayout;
        @BindView(R.id.bubble_image) ImageView bubbleImage;

        /**
         * Pixel bounds, since setBitmap writes them straight into the view's layout params.
         */
        static int maxImageWidth = 500;
        static int maxImageHeight = 500;

        /**
         * The image source of the message this row shows now.
         */
        String imageSource;

        public ChatImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int index, MessageModel messageModel) {
            UserModel userModel = messageModel.getUserModel();

            GlideHelper.loadCircleImage(userModel.profile, cellProfile, null);
            cellName.setText(userModel.name);
            cellName.setTextColor(userModel.bubbleColor);

            bubbleLayout.setBubbleBorderColor(userModel.bubbleColor);

            GlideHelper.loadImage(itemView.getContext(), messageModel.message, null);
            // The view is resized and filled only when the bitmap arrives, and only if the row
            // still shows this message. On a load error nothing in the cell is changed.
            imageSource = messageModel.message;
            GlideHelper.loadBitmap(itemView.getContext(), messageModel.message, new GlideHelper.ImageLoadListener<String, Bitmap>() {

                @Override
                public void onLoadingComplete(String source, ImageView view, Bitmap resource) {
                    // Compared by string content; the holder may have been rebound to another
                    // message before an earlier load finished.
                    if(source.equals(imageSource)){
                        setBitmap(resource);
                    }
                }

                @Override
                public void onLoadingError(String source, Exception e) {
                }
            });
        }

        // Scales the image so its longer side fits the maximum bounds, keeping the aspect ratio
        private void setBitmap(Bitmap bitmap){

            // Height over width as a float; the +0f avoids integer division, which would turn
            // 300/600 into 0.
            float rate = (bitmap.getHeight() + 0f) / bitmap.getWidth();

            int newWidth;
            int newHeight;
            // Taller images get height 500: 1000x2000 gives rate 2, so the view is 500 tall and
            // 250 wide. Wider or square ones get width 500: 800x400 gives rate 0.5, so 500x250.
            // Small images are enlarged the same way, so 100x50 becomes 500x250.
            if(rate > 1){
                newHeight = maxImageHeight;
                newWidth = (int)( newHeight / rate);
            }else{
                newWidth = maxImageWidth;
                newHeight = (int)(newWidth * rate);
            }

            bubbleImage.getLayoutParams().width = newWidth;
            bubbleImage.getLayoutParams().height = newHeight;

            bubbleImage.setImageBitmap(bitmap);
        }
    }
}
