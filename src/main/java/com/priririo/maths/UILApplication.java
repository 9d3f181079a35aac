/*
 * Application object that carries the shared MathsDatabase; LogoActivity sets it and BaseActivity
 * reads it.
 */
package com.priririo.maths;

import android.app.Application;

import app.db.MathsDatabase;

public class UILApplication extends Application {

    public MathsDatabase mathsDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
