// Stand-in for the Ali RTC SDK (org.webrtc.alirtcInterface), which no registry serves: a type its
// notifications carry. This stand-in has no remote side, so none is ever made.
package org.webrtc.alirtcInterface;

public class AliParticipantInfo {
}
