package com.ay.model.secret;

/**
 * Base class of every model factory.
 */
public class MyClassLoader extends ClassLoader {
}
