/*
 * Declares no fields, methods or event handlers; it carries no state or behaviour.
 */
package com.ixvavik.chatmessages.listeners;

public class WorldListener {
}
