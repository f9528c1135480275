/*
 * Names four processors, each with a numeric code, a display name and a short name. fromCode and
 * fromDisplayName search values() in declaration order and return null when nothing matches.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

enum ProcessorType {
	Hardware(0, "Hardware", "HW"),
	Controller(1, "Main Controller", "CP"),
	Bluetooth(2, "SOC Bluetooth", "ST"),
	Application(3, "SOC Application", "AP");

	private String displayName;
	private int code;
	private String shortName;

	ProcessorType(int code, @NonNull String displayName, @NonNull String shortName) {
		this.code = code;
		this.displayName = displayName;
		this.shortName = shortName;
	}

	@NonNull
	public String getDisplayName()
	{
		return this.displayName;
	}

	public int getCode() { return this.code;	}

	@NonNull
	public String getShortName() { return this.shortName; }

	@Nullable
	public static ProcessorType fromCode(int code) {
		for (ProcessorType item : ProcessorType.values()) {
			if (item.code == code) {
				return item;
			}
		}
		return null;
	}

	@Nullable
	public static ProcessorType fromDisplayName(@Nullable String displayName) {
		for (ProcessorType item : ProcessorType.values()) {
			// Only display names are compared, so "Main Controller" finds Controller, while short
			// names such as "CP" are never checked.
			if (StringUtils2.equalsNullSafe(item.displayName, displayName)) {
				return item;
			}
		}
		return null;
	}
}
