/*
 * Declares an event listener with no handler methods, so it reacts to no events.
 */
package me.koen053;

import org.bukkit.event.Listener;

public class Boost implements Listener {

}
