/*
 * Reports details that identify the device: the secure ANDROID_ID, a readable model string, the
 * Bluetooth adapter name and a fixed build number.
 */
package com.soldalor.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import com.soldalor.app.SoldalorApp;

public class DeviceInfoUtil
{
    public static String getDeviceId() {
        ContentResolver cr = SoldalorApp.get().getContentResolver();

        return Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // If the model already starts with the maker's name, only the capitalized model is
        // returned. Otherwise the result is built as "Maker model@sdk": maker "acme", model "X1"
        // and SDK 28 give "Acme X1@28".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model + "@" + Build.VERSION.SDK_INT;
        }
    }

    public static String capitalize(String s) {
        // Null or empty input gives "". Only the first character is upper-cased, and the rest is
        // left unchanged.
        if (s == null || s.length() == 0) {
            return "";
        }

        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getName() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without Bluetooth have no default adapter, so "Unknown" is returned.
        if(bluetoothAdapter != null) {
            return bluetoothAdapter.getName();
        }

        return "Unknown";
    }

    public static int getBuild() {
        // A fixed constant; the installed package's version is not read.
        return 2352;
    }
}
