/*
 * Stand-in for the native part of the photofilters library (libNativeImageProcessor), which no
 * registry serves. EditActivity loads it with System.loadLibrary("NativeImageProcessor"); the Java
 * stand-in filters do all pixel work themselves, so this library only has to exist and exports
 * nothing.
 */
typedef int native_image_processor_stand_in;
