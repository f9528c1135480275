/*
 * Describes one timed-access slot: a daily start and end time held as minutes since midnight, a
 * per-weekday switch for each day and an overall enabled flag. It converts to and from three
 * bytes: the start and end as 15-minute steps, then one day-flag byte. It also converts to and
 * from JSON keyed by SerializedField names, checks ranges before use, and renders readable text. A
 * disabled slot is written as three zero bytes, and those same three zeros read back as disabled.
 */
package com.brivono.fs.trframework;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DKTimedAccess
{
    /**
     * The constant names are used directly as the JSON keys in toJsonObject and fillFromJson, so
     * renaming one changes the stored format.
     */
    public enum SerializedField
    {
        slotIndex,
        startTime,
        enabled,
        endTime,
        sundayEnabled,
        mondayEnabled,
        tuesdayEnabled,
        wednesdayEnabled,
        thursdayEnabled,
        fridayEnabled,
        saturdayEnabled,
    }

    /**
     * Used in JSON and in validation messages only; the byte form does not carry it.
     */
    int slotIndex = 0;

    /**
     * Both times count minutes since midnight, so 8:30 is 510; the accessors split this with /60
     * and %60.
     */
    int startTime = 0;
    int endTime = 0;

    boolean enabled = false;
    boolean sundayEnabled = false;
    boolean mondayEnabled = false;
    boolean tuesdayEnabled = false;
    boolean wednesdayEnabled = false;
    boolean thursdayEnabled = false;
    boolean fridayEnabled = false;
    boolean saturdayEnabled = false;

    public int getEndHour()
    {
        return endTime / 60;
    }

    public int getEndMinute()
    {
        return endTime % 60;
    }

    public int getSlotIndex()
    {
        return slotIndex;
    }

    public int getStartHour()
    {
        return startTime / 60;
    }

    public int getStartMinute()
    {
        return startTime % 60;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isFridayEnabled()
    {
        return fridayEnabled;
    }

    public boolean isMondayEnabled()
    {
        return mondayEnabled;
    }

    public boolean isSaturdayEnabled()
    {
        return saturdayEnabled;
    }

    public boolean isSundayEnabled()
    {
        return sundayEnabled;
    }

    public boolean isThursdayEnabled()
    {
        return thursdayEnabled;
    }

    public boolean isTuesdayEnabled()
    {
        return tuesdayEnabled;
    }

    public boolean isWednesdayEnabled()
    {
        return wednesdayEnabled;
    }

    /**
     * Lists days Monday first with Sunday last, so Monday plus Sunday gives "Mon, Sun". An enabled
     * slot with no days gives "None", and a disabled slot gives "Disabled" whatever days are set.
     */
    public @NonNull String readableDaysOfWeek()
    {
        if (!enabled)
        {
            return "Disabled";
        }

        ArrayList<String> fields = new ArrayList<>();
        if (mondayEnabled){
            fields.add("Mon");
        }
        if (tuesdayEnabled)
        {
            fields.add("Tue");
        }
        if (wednesdayEnabled)
        {
            fields.add("Wed");
        }
        if (thursdayEnabled)
        {
            fields.add("Thur");
        }
        if (fridayEnabled)
        {
            fields.add("Fri");
        }
        if (saturdayEnabled)
        {
            fields.add("Sat");
        }
        if (sundayEnabled)
        {
            fields.add("Sun");
        }

        if (fields.isEmpty())
        {
            fields.add("None");
        }

        return StringUtils2.join(fields, ", ");
    }

    public void setEnabled(boolean e)
    {
        enabled = e;
    }

    public void setEndTime(int hour, int minute)
    {
        // No range check happens here; setEndTime(17, 0) stores 1020, and out-of-range values are
        // caught only by validate.
        endTime = hour * 60 + minute;
    }

    public void setFridayEnabled(boolean friday)
    {
        fridayEnabled = friday;
    }

    public void setMondayEnabled(boolean monday){
        mondayEnabled = monday;
    }

    public void setSaturdayEnabled(boolean saturday)
    {
        saturdayEnabled = saturday;
    }

    public void setStartTime(int hour, int minutes)
    {
        startTime = hour * 60 + minutes;
    }

    public void setSundayEnabled(boolean sunday)
    {
        sundayEnabled = sunday;
    }

    public void setThursdayEnabled(boolean thursday)
    {
        thursdayEnabled = thursday;
    }

    public void setTuesdayEnabled (boolean tuesday)
    {
        tuesdayEnabled = tuesday;
    }

    public void setWednesdayEnabled(boolean wednesday) {
        wednesdayEnabled = wednesday;
    }

    /**
     * Any exception while building the text falls back to Object.toString instead of propagating.
     */
    public @NonNull String toString()
    {
        try
        {
            if (!isEnabled())
            {
                return "Disabled";
            }
            return "Start " + getStartHour() + ":" + getStartMinute() + ", " + "End " + getEndHour() + ":" + getEndMinute() + " Days: " + readableDaysOfWeek();
        }
        catch (Exception ex)
        {
            return super.toString();
        }
    }


    /**
     * Sets only the slot index; the slot starts disabled, with zero times and no days.
     */
    public DKTimedAccess(int axxessIndex)
    {
        this.slotIndex = axxessIndex;
    }

    public DKTimedAccess()
    {
    }

    /**
     * Reads three bytes from offset and returns how many were consumed, 3, so callers can advance
     * through consecutive slots.
     */
    public int readFromBytes(@NonNull byte[] inputBuffer, int offset)
    {
        int startOffset = offset;

        // Start and end are stored as 15-minute slots, one byte each
        int start = ByteUtils.readUnsignedByte(inputBuffer, offset);
        offset += 1;
        int end = ByteUtils.readUnsignedByte(inputBuffer, offset);
        offset += 1;
        int dayFlags = ByteUtils.readUnsignedByte(inputBuffer, offset);
        offset += 1;

        // Each step is 15 minutes: start byte 32 gives 480 (8:00) and end byte 68 gives 1020
        // (17:00).
        startTime = start * 15;
        endTime = end * 15;
        // Day bits: Saturday is 1, Sunday 2, Monday 4, Tuesday 8, Wednesday 16, Thursday 32 and
        // Friday 64. For example, 0x7C gives Monday to Friday.
        sundayEnabled = ByteUtils.hasFlag(dayFlags, 2);
        mondayEnabled = ByteUtils.hasFlag(dayFlags, 4);
        tuesdayEnabled = ByteUtils.hasFlag(dayFlags, 8);
        wednesdayEnabled = ByteUtils.hasFlag(dayFlags, 16);
        thursdayEnabled = ByteUtils.hasFlag(dayFlags, 32);
        fridayEnabled = ByteUtils.hasFlag(dayFlags, 64);
        saturdayEnabled = ByteUtils.hasFlag(dayFlags, 1);

        // The slot counts as disabled only when all three bytes are zero; any non-zero byte
        // enables it.
        if (start == 0 && end == 0 && dayFlags == 0)
        {
            enabled = false;
        }
        else
        {
            enabled = true;
        }

        return offset - startOffset;
    }

    /**
     * Writes three bytes at offset in the same layout readFromBytes expects and returns the bytes
     * written.
     */
    public int writeToBytes(@NonNull byte[] outputBuffer, int offset)
    {
        int startOffset = offset;

        int start = 0;
        int end = 0;
        int dayFlags = 0;

        dayFlags = ByteUtils.setFlag(dayFlags, 2, sundayEnabled);
        dayFlags = ByteUtils.setFlag(dayFlags, 4, mondayEnabled);
        dayFlags = ByteUtils.setFlag(dayFlags, 8, tuesdayEnabled);
        dayFlags = ByteUtils.setFlag(dayFlags, 16, wednesdayEnabled);
        dayFlags = ByteUtils.setFlag(dayFlags, 32, thursdayEnabled);
        dayFlags = ByteUtils.setFlag(dayFlags, 64, fridayEnabled);
        dayFlags = ByteUtils.setFlag(dayFlags, 1, saturdayEnabled);
        // Integer division drops any minutes past a 15-minute step, so 8:10 (490) is written as 32
        // and reads back as 8:00.
        start = startTime / 15;
        end = endTime / 15;

        // A disabled slot is forced to all zeros so that readFromBytes sees it as disabled again;
        // enabled slots keep their encoded values.
        if (!enabled)
        {
            start = 0;
            end = 0;
            dayFlags = 0;
        }

        offset += ByteUtils.writeUint8(outputBuffer, offset, start);
        offset += ByteUtils.writeUint8(outputBuffer, offset, end);
        offset += ByteUtils.writeUint8(outputBuffer, offset, dayFlags);

        return offset - startOffset;
    }

    /**
     * Returns the first rule that fails, or null. Nothing is checked when the slot is disabled.
     */
    public @Nullable TRError validate(@NonNull String apiName)
    {
        int minVal = 0;
        // 1440 is minutes in a day, so an end time of 24:00 is allowed; after division by 15 it is
        // 96 and fits in one byte.
        int maxVal = 1440;

        if (enabled)
        {
            if (startTime < minVal || startTime > maxVal)
            {
                return TRError.invalidApiCall(apiName, String.format(Locale.US, "startTime (%d) at index %d must be between %d and %d", startTime, slotIndex, minVal, maxVal));
            }
            if (endTime < minVal || endTime > maxVal)
            {
                return TRError.invalidApiCall(apiName, String.format(Locale.US, "endTime (%d) at index %d must be between %d and %d", endTime, slotIndex, minVal, maxVal));
            }
            // The start must be strictly before the end, so a slot cannot wrap past midnight:
            // start 1020 with end 480 is rejected.
            if (startTime >= endTime)
            {
                return TRError.invalidApiCall(apiName, String.format(Locale.US, "startTime (%d) at index %d must be less than endTime (%d)", startTime, slotIndex, endTime));
            }
            if (mondayEnabled == false && tuesdayEnabled == false && wednesdayEnabled == false && thursdayEnabled == false && fridayEnabled == false && saturdayEnabled == false && sundayEnabled == false)
            {
                return TRError.invalidApiCall(apiName, String.format(Locale.US, "index %d must have at least one access day enabled", slotIndex));
            }

        }
        return null;
    }

    /**
     * Compares only the times and the seven day flags. Two slots that differ only in slotIndex or
     * enabled are equal.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof  DKTimedAccess))
        {
            return false;
        }
        DKTimedAccess axxess = (DKTimedAccess) obj;

        if(this.startTime == axxess.startTime &&
                this.endTime == axxess.endTime &&
                this.sundayEnabled == axxess.sundayEnabled &&
                this.mondayEnabled == axxess.mondayEnabled &&
                this.tuesdayEnabled == axxess.tuesdayEnabled &&
                this.wednesdayEnabled == axxess.wednesdayEnabled &&
                this.thursdayEnabled == axxess.thursdayEnabled &&
                this.fridayEnabled == axxess.fridayEnabled &&
                this.saturdayEnabled == axxess.saturdayEnabled)
        {
            return true;
        }
        return false;
    }


    public JSONObject toJsonObject()
    {
        JSONObject result = new JSONObject();
        JsonFields.put(result, SerializedField.slotIndex, slotIndex);
        JsonFields.put(result, SerializedField.enabled, enabled);
        JsonFields.put(result, SerializedField.startTime, startTime);
        JsonFields.put(result, SerializedField.endTime, endTime);
        JsonFields.put(result, SerializedField.sundayEnabled, sundayEnabled);
        JsonFields.put(result, SerializedField.mondayEnabled, mondayEnabled);
        JsonFields.put(result, SerializedField.tuesdayEnabled, tuesdayEnabled);
        JsonFields.put(result, SerializedField.wednesdayEnabled, wednesdayEnabled);
        JsonFields.put(result, SerializedField.thursdayEnabled, thursdayEnabled);
        JsonFields.put(result, SerializedField.fridayEnabled, fridayEnabled);
        JsonFields.put(result, SerializedField.saturdayEnabled, saturdayEnabled);

        return result;
    }

    /**
     * Any missing key falls back to 0 or false, so an empty object gives a disabled slot at index
     * 0.
     */
    public void fillFromJson(@NonNull JSONObject node)
    {
        slotIndex = JsonFields.getInt(node, SerializedField.slotIndex.name(), 0);
        enabled = JsonFields.getBoolean(node, SerializedField.enabled.name(), false);
        startTime = JsonFields.getInt(node, SerializedField.startTime.name(), 0);
        endTime = JsonFields.getInt(node, SerializedField.endTime.name(), 0);
        sundayEnabled = JsonFields.getBoolean(node, SerializedField.sundayEnabled.name(), false);
        mondayEnabled = JsonFields.getBoolean(node, SerializedField.mondayEnabled.name(), false);
        tuesdayEnabled = JsonFields.getBoolean(node, SerializedField.tuesdayEnabled.name(), false);
        wednesdayEnabled = JsonFields.getBoolean(node, SerializedField.wednesdayEnabled.name(), false);
        thursdayEnabled = JsonFields.getBoolean(node, SerializedField.thursdayEnabled.name(), false);
        fridayEnabled = JsonFields.getBoolean(node, SerializedField.fridayEnabled.name(), false);
        saturdayEnabled = JsonFields.getBoolean(node, SerializedField.saturdayEnabled.name(), false);
    }

    /**
     * A null array gives an empty list. An element that throws while parsing ends the loop, and
     * the slots already parsed are still returned.
     */
    public static ArrayList<DKTimedAccess> fromJsonArray(JSONArray node)
    {
        ArrayList<DKTimedAccess> result = new ArrayList<>();
        if (node != null)
        {
            try
            {
                for (int i = 0; i < node.length(); i++)
                {
                    JSONObject object = node.getJSONObject(i);
                    DKTimedAccess axxess = new DKTimedAccess();
                    axxess.fillFromJson(object);
                    result.add(axxess);
                }
            }
            catch(Exception ex)
            {
            }
        }
        return result;
    }
}
