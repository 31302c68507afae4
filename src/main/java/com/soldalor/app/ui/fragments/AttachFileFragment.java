/*
 * Shows a bottom sheet with four attach buttons. Each button closes the sheet and then calls one
 * callback method: a camera photo, a gallery photo, a PDF file, or a file of any type.
 */
package com.soldalor.app.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldalor.app.databinding.FragmentAttachFileBinding;

/**
 * Sheet offering what to attach. The choice goes to the host activity, which must implement
 * ActivityCallback, and closes the sheet.
 */
public class AttachFileFragment extends BottomSheetDialogFragment {

    public interface ActivityCallback {
        void onAttachCamPhoto();

        void onAttachFilePhoto();

        void onAttachFile(String mimeType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAttachFileBinding binding = FragmentAttachFileBinding.inflate(inflater, container, false);
        // The cast runs when the view is created, so a host that doesn't implement
        // ActivityCallback fails here with ClassCastException rather than on a click; all four
        // listeners share this one reference.
        ActivityCallback callback = (ActivityCallback) getActivity();
        binding.take.setOnClickListener(v -> {
            dismiss();
            callback.onAttachCamPhoto();
        });
        binding.choose.setOnClickListener(v -> {
            dismiss();
            callback.onAttachFilePhoto();
        });
        binding.attachPdf.setOnClickListener(v -> {
            dismiss();
            callback.onAttachFile("application/pdf");
        });
        binding.attachFile.setOnClickListener(v -> {
            dismiss();
            callback.onAttachFile("*/*");
        });
        return binding.getRoot();
    }
}
