package com.dorririx.activity;

import android.os.Bundle;

import com.dorririx.R;

import d.b.c.i;

/**
 * Shows what the app keeps and what it sends.
 */
public class PrivacyPolicy extends i {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
