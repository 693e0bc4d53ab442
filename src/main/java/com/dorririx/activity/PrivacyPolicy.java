package com.dorririx.activity;

import android.os.Bundle;

import com.dorririx.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows what the app keeps and what it sends.
 */
public class PrivacyPolicy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
