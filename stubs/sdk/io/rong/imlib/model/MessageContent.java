// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.MessageContent), which no registry serves.
package io.rong.imlib.model;

public abstract class MessageContent {
}
