package de.cynenia.nel.interface1.io;

/**
 * An Exception which occurs when a Checksum of an object does not match
 */
public class ChecksumException extends Exception {
}
