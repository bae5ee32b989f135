/*
 * Holds an image id and an optional animation name. create builds the concrete instance, and
 * typeAdapter gives Gson the adapter that maps it to and from JSON.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChangePersonalImage {

	public abstract String m_image_id();

	/**
	 * Null when the JSON lacks the key and no default was set.
	 */
	@Nullable
	public abstract String m_animation();

	public static TypeAdapter<ChangePersonalImage> typeAdapter(Gson gson) {
		return new AutoValue_ChangePersonalImage.GsonTypeAdapter(gson);
	}

	public static ChangePersonalImage create(String m_image_id, String m_animation) {
		return new AutoValue_ChangePersonalImage( m_image_id, m_animation);
	}
}
