/*
 * With no one signed in, checks what the app's callback layer does after an unauthorized answer,
 * reading the backend's request log in order.
 */
package com.soldalor.app.network.rest;

import com.soldalor.app.BackendTest;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.network.rest.services.LinksService;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.utils.ConnectionError;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * How every call's answer reaches its caller: a 401 reloads the user, except on GET user itself, which fails.
 */
public class SoldalorCallbackRulesTest extends BackendTest {

    @Test
    public void unauthorizedReloadsTheUserButGetUserFailsOutright() {
        // A one-element array lets the failure lambda store the error, since lambdas can capture
        // only effectively final locals.
        Throwable[] failure = new Throwable[1];
        SoldalorApp.getApiService(UserService.class).getCurrent()
                .enqueue(SoldalorApp.get(), response -> fail("no user is signed in"), e -> failure[0] = e);
        await("GET user to fail", () -> failure[0] != null);
        // The failure handed to the caller is a ConnectionError, not the raw HTTP answer.
        assertTrue(failure[0] instanceof ConnectionError);

        SoldalorApp.getApiService(LinksService.class).show("link-kiez")
                .enqueue(SoldalorApp.get(), response -> fail("no user is signed in"), e -> fail("the user is reloaded first"));
        // Three requests: the failing GET user, the links call, and the GET user that the links
        // call's 401 triggers. The links callbacks must stay silent.
        await("the user reload", () -> backend.requests().size() == 3);
        assertEquals(Arrays.asList("GET user", "GET links/link-kiez", "GET user"), backend.requests());
    }
}
