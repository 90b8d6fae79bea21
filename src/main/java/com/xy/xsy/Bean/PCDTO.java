package com.xy.xsy.Bean;

/**
 * A province and city choice (declared by the change-card screen, which reads none of it).
 */
public class PCDTO {
}
