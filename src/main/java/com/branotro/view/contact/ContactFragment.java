/*
 * Shows the contact screen. onCreateView inflates the layout, frees the activity's orientation and
 * binds the error text; onViewCreated sets the action bar title. The send button builds an e-mail
 * intent to the contact address and either launches it or reveals the error text.
 */
package com.branotro.view.contact;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branotro.R;
import com.branotro.common.base.BaseActivity;
import com.branotro.common.base.BaseFragment;

/**
 * Sends a message to the app's contact address through the device's e-mail app.
 */
public class ContactFragment extends BaseFragment {

    @BindView(R.id.fragment_contact_tvw_error_message)
    TextView tvwErrorMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // The request applies to the whole activity and outlives this fragment, so it releases any
        // fixed orientation the activity was given.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Binding also attaches the send button's click to onSendMessageClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setActionBarTitle(getString(R.string.contact_title));
    }

    @OnClick(R.id.fragment_contact_btn_send_message)
    public void onSendMessageClick() {
        // mailto: with ACTION_SENDTO reaches only e-mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)));
        // Only a subject is set, the app's name; the user writes the body in the mail app.
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

        // startActivity throws when no app handles the intent, so the error text shows instead.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Hiding the text again clears an error left by an earlier tap, once a mail app is
            // found.
            tvwErrorMessage.setVisibility(View.GONE);
            startActivity(intent);
        } else {
            tvwErrorMessage.setVisibility(View.VISIBLE);
        }
    }
}
