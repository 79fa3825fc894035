/*
 * Shows and edits one character's settings held in a UserModel: the name field and the round
 * profile image are filled from the model on construction. The name is copied back only when save
 * is called, while the color and sound dialogs and the gallery pick work on the same model object
 * directly. Binding runs in the constructor before initUI, so the bound views exist when they are
 * filled.
 */
package com.prilaren.gifjaw.ui.vh;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.prilaren.common.res.ResUtil;
import com.prilaren.gifjaw.R;
import com.prilaren.gifjaw.data.model.other.UserModel;
import com.prilaren.gifjaw.lib.glide.GlideHelper;
import com.prilaren.gifjaw.ui.dialog.ChatItemColorDialog;
import com.prilaren.gifjaw.ui.dialog.ChatItemSoundDialog;

public class CharacterViewHolder {

    public final Context context;
    public final View rootView;
    @BindView(R.id.character_profile)
    ImageView characterProfile;
    @BindView(R.id.character_edit)
    EditText characterEdit;

    UserModel userModel;

    public CharacterViewHolder(View view, UserModel model) {
        rootView = view;
        context = view.getContext();
        userModel = model;
        ButterKnife.bind(this, view);
        initUI();
    }

    void initUI() {
        characterEdit.setText(userModel.name);
        loadImage();
    }

    private void loadImage() {
        GlideHelper.loadCircleImage(userModel.profile, characterProfile, null);
    }

    /**
     * Until this runs, edits in the text field are not in userModel.name.
     */
    public void save() {
        userModel.name = characterEdit.getText().toString();
    }

    @OnClick(R.id.character_color)
    public void onCharacterColorClicked() {
        new ChatItemColorDialog(context, userModel).show();

    }

    @OnClick(R.id.character_sound)
    public void onCharacterSoundClicked() {
        new ChatItemSoundDialog(context, userModel).show();
    }

    @OnClick(R.id.character_profile)
    public void onCharacterProfileClicked() {
        // Opens the gallery for a single image loaded with Glide; when a picture is picked, its
        // original path is turned into a URI stored as the profile, and the circle image is
        // reloaded from it.
        RxGalleryFinal.with(context)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultSubscriber<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        userModel.profile = ResUtil.getUrifromSd(imageRadioResultEvent.getResult().getOriginalPath());
                        loadImage();
                    }
                })
                .openGallery();
    }

}
