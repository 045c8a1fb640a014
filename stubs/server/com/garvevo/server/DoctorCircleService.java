package com.garvevo.server;

/** doctorCircleService: the name the ui tree calls yixinService by; the same methods. */
public class DoctorCircleService extends YixinService {
}
