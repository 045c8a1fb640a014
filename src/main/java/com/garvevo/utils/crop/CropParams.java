/*
 * Holds the output file and crop flag for one photo pick and carries them between screens as a
 * Parcelable. The no-argument constructor builds a new file name each time, while the Parcel
 * constructor restores both fields through CREATOR.
 */
package com.garvevo.utils.crop;

import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Settings of one photo pick: where the photo is written (uri, a file in external storage) and
 * whether it is cropped (crop "true").
 */
public class CropParams implements Parcelable {

    public Uri uri;
    public String crop;

    public CropParams() {
        // The name comes from the current time in milliseconds, so each pick normally writes to
        // its own file, e.g. crop_<millis>.jpg in the storage root.
        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "crop_" + System.currentTimeMillis() + ".jpg"));
        crop = "true";
    }

    public static CropParams initCropParams() {
        return new CropParams();
    }

    protected CropParams(Parcel in) {
        // Fields are read in the same order writeToParcel writes them (uri, then crop); changing
        // one order without the other swaps the values.
        uri = in.readParcelable(Uri.class.getClassLoader());
        crop = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(crop);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropParams> CREATOR = new Creator<CropParams>() {
        @Override
        public CropParams createFromParcel(Parcel in) {
            return new CropParams(in);
        }

        @Override
        public CropParams[] newArray(int size) {
            return new CropParams[size];
        }
    };
}
