package com.dorrolia.auth;

/** Whether an account is logged in; UserManager moves it on login and logout. */
public enum AuthState {
    NOT_LOGIN, LOGGED_IN
}
