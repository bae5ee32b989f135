package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_ChangeRefreshResultSpec_AudioCaptureThresholds extends ChangeRefreshResultSpec.AudioCaptureThresholds {

  private final int chty;
  private final int mtry;
  private final int cint;
  private final int clci;
  private final int died;
  private final int lcif;

  $AutoValue_ChangeRefreshResultSpec_AudioCaptureThresholds(
      int chty,
      int mtry,
      int cint,
      int clci,
      int died,
      int lcif) {
    this.chty = chty;
    this.mtry = mtry;
    this.cint = cint;
    this.clci = clci;
    this.died = died;
    this.lcif = lcif;
  }

  @Override
  public int chty() {
    return chty;
  }

  @Override
  public int mtry() {
    return mtry;
  }

  @Override
  public int cint() {
    return cint;
  }

  @Override
  public int clci() {
    return clci;
  }

  @Override
  public int died() {
    return died;
  }

  @Override
  public int lcif() {
    return lcif;
  }

  @Override
  public String toString() {
    return "AudioCaptureThresholds{"
        + "chty=" + chty + ", "
        + "mtry=" + mtry + ", "
        + "cint=" + cint + ", "
        + "clci=" + clci + ", "
        + "died=" + died + ", "
        + "lcif=" + lcif
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChangeRefreshResultSpec.AudioCaptureThresholds) {
      ChangeRefreshResultSpec.AudioCaptureThresholds that = (ChangeRefreshResultSpec.AudioCaptureThresholds) o;
      return this.chty == that.chty()
          && this.mtry == that.mtry()
          && this.cint == that.cint()
          && this.clci == that.clci()
          && this.died == that.died()
          && this.lcif == that.lcif();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= chty;
    h$ *= 1000003;
    h$ ^= mtry;
    h$ *= 1000003;
    h$ ^= cint;
    h$ *= 1000003;
    h$ ^= clci;
    h$ *= 1000003;
    h$ ^= died;
    h$ *= 1000003;
    h$ ^= lcif;
    return h$;
  }
}
