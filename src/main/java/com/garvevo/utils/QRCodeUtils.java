/*
 * Builds the JSON text placed in a registration QR code, adding the three values as Gson string
 * properties.
 */
package com.garvevo.utils;

import com.google.gson.JsonObject;

public class QRCodeUtils {

    /**
     * The text of a face-consult registration's QR code: {"name":..,"type":..,"regUniqueId":..}.
     */
    public static String enfaceCode(String name, String type, String regUniqueId) {
        JsonObject code = new JsonObject();
        code.addProperty("name", name);
        code.addProperty("type", type);
        code.addProperty("regUniqueId", regUniqueId);
        return code.toString();
    }
}
